/*
 * Base for home tab lists. It inflates a data-bound layout with an empty flag and subscribes an
 * ObserverWizard to the PublicInfoModel singleton. It also creates the PublicInfoController that
 * subclasses use to send requests. Its adapter takes rows from the getData and getDataSize hooks
 * that subclasses override. When there is no data and no refresh is running, the adapter shows a
 * single placeholder row with emptyText.
 */
package com.zenmevo.yppatient.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.PublicInfoController;
import com.zenmevo.yppatient.databinding.FragmentBaseHomeSubBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEmptyBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemHomeSubFragmentBinding;
import com.zenmevo.yppatient.model.PublicInfoModel;

/**
 * T is the row item type; it goes into the item binding, and a clicked row's item is passed back
 * to onItemClick.
 */
public class BaseHomeSubFragment<T extends BaseHomeSubFragment.ViewBinder> extends RecyclerFragment {
    private int size;
    private ObserverWizard observerWizard;
    protected PublicInfoController mPublicInfoController;
    protected PublicInfoModel publicInfoModel;
    /**
     * Package-visible so subclasses can set the empty flag and empty text after a request
     * finishes.
     */
    FragmentBaseHomeSubBinding mDataBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_home_sub, container, false);
        // Starts as not empty so the empty view does not show before the first load completes.
        mDataBinding.setIsEmpty(false);

        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the view is recreated, the observer from the previous view is removed first so the
        // model does not keep two for this fragment.
        if (publicInfoModel != null && observerWizard != null) {
            publicInfoModel.remove(observerWizard);
        }
        observerWizard = new ObserverWizard(this, this);
        publicInfoModel = PublicInfoModel.getsInstance();
        // Removed again when the view is recreated and in onDestroy; the add and the remove must stay matched.
        publicInfoModel.add(observerWizard);
        // Created here, so a subclass must call super.onViewCreated before it sends any request.
        mPublicInfoController = new PublicInfoController(this);
        View header = addHeader();//头部添加一个head
        initRefreshHeaderView();
        if (recyclerView == null) {
            return;
        }
        if (header != null) {
            recyclerView.addHeaderView(header);
        }
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        publicInfoModel.remove(observerWizard);
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Redrawing everything lets getItemCount hide the placeholder while the refresh runs.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new HomeRecyclerAdapter();
    }

    protected String emptyText() {
        return getString(R.string.no_data);
    }

    protected View addHeader() {
        return null;
    }

    protected T getData(int position) {
        return null;
    }

    protected int getDataSize() {
        return 0;
    }

    protected void onItemClick(T data) {
    }

    public interface ViewBinder {
        String getTitle();

        String getTime();

        String getAuthor();
    }

    public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerViewHolder> {
        /**
         * Item rows use TYPE_ITME and the single placeholder row uses TYPE_EMPTY.
         */
        public static final int TYPE_ITME = 1;
        public static final int TYPE_EMPTY = 2;

        @Override
        public HomeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HomeRecyclerViewHolder holder = null;
            switch (viewType) {
                case TYPE_ITME:
                    RecyclerItemHomeSubFragmentBinding itemDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_home_sub_fragment, parent, false);
                    holder = new HomeRecyclerViewHolder(itemDataBinding);
                    break;
                case TYPE_EMPTY:
                    RecyclerItemEmptyBinding itemEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_empty, parent, false);
                    holder = new HomeRecyclerViewHolder(itemEmptyBinding);
                    break;
                // Any other view type leaves the holder null.
                default:
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(HomeRecyclerViewHolder holder, int position) {

                // getData may return null, for example on the placeholder row; bindView then binds
                // nothing.
                holder.bindView(getData(position));

        }

        @Override
        public int getItemCount() {
            // E.g. no data while refreshing gives 0 rows, no data otherwise gives 1 placeholder,
            // and 5 items gives 5 rows.
            int size = getDataSize();
            if (size == 0) {
                if (isRefresh()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return size;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The placeholder is used exactly when the one counted row has no data behind it.
            if ((getItemCount() == 1 && getDataSize() == 0)) {
                return TYPE_EMPTY;
            } else {
                return TYPE_ITME;
            }

        }
    }

    public class HomeRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set only for item rows and null for the placeholder, which bindView checks.
         */
        RecyclerItemHomeSubFragmentBinding mDataBinding;

        public HomeRecyclerViewHolder(RecyclerItemHomeSubFragmentBinding itemView) {
            super(itemView.getRoot());
            mDataBinding = itemView;
            // Only item rows respond to clicks.
            mDataBinding.getRoot().setOnClickListener(this);
        }

        public HomeRecyclerViewHolder(RecyclerItemEmptyBinding emptyBinding) {
            super(emptyBinding.getRoot());
            // The empty text is read once, when the placeholder holder is created.
            emptyBinding.setShowText(emptyText());
        }

        public void bindView(T data) {
            if (data == null || mDataBinding == null) {
                return;
            }
            mDataBinding.setData(data);
        }

        @Override
        public void onClick(View v) {
            // Returns the item last set in bindView, or null if none was bound; onItemClick
            // receives it as is.
            T data = (T) mDataBinding.getData();
            onItemClick(data);
        }
    }


}
