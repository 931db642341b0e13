/*
 * Lists one doctor's blog posts in an XRecyclerView with pull-to-refresh and load-more. Requests
 * are not sent directly: request() appends a start id to a content URI and hands it to
 * onButtonPressed. New data then arrives through onDataUpdate, which copies DoctorModel's blogs
 * for this doctor into mDoctorBlogs. The isRefresh flag decides which completion call the recycler
 * gets, and whether an empty list shows a placeholder row or nothing. The doctor id comes from the
 * arguments set by newInstance.
 */
package com.zenmevo.yppatient.fragments;

import android.content.ContentUris;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmevo.abase.Interface.OnFragmentInteractionListener;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.databinding.RecyclerItemDoctorBlogBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEmptyBinding;
import com.zenmevo.yppatient.entity.DoctorBlog;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.utils.RecyclerDataUpdateUtil;
import com.zenmevo.yppatient.views.YpLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DoctorBlogFragment extends SubFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.recycler_fragment_recycler_view)
    XRecyclerView mRecyclerView;
    private DoctorBlogAdapter mDoctorBlogAdapter;
    private List<DoctorBlog> mDoctorBlogs;
    Unbinder unbinder;

    private static final String DOCTOR_ID = "DoctorBlogFragment.doctor_id";
    /**
     * Stays null if the fragment has no arguments bundle.
     */
    private Long doctorId;
    private Uri uri;
    /**
     * True from onRefresh until the next onDataUpdate; while it is true, an empty list shows zero
     * rows instead of the placeholder.
     */
    private boolean isRefresh;
    private OnFragmentInteractionListener mListener;

    public DoctorBlogFragment() {
    }

    public static DoctorBlogFragment newInstance(Long doctorId) {
        DoctorBlogFragment fragment = new DoctorBlogFragment();
        Bundle args = new Bundle();
        // putLong unboxes doctorId, so passing null throws a NullPointerException.
        args.putLong(DOCTOR_ID, doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            doctorId = getArguments().getLong(DOCTOR_ID);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new YpLinearLayoutManager(getContext()));
        // The list must exist before the adapter is attached, because getItemCount reads it.
        mDoctorBlogs = new ArrayList<>();
        mRecyclerView.setLoadingListener(this);
        mDoctorBlogAdapter = new DoctorBlogAdapter();
        mRecyclerView.getDefaultRefreshHeaderView();
        mRecyclerView.setAdapter(mDoctorBlogAdapter);
        // request() appends the start id as the last path segment. Example: start id 42 gives a
        // URI whose path ends in /42.
        uri = new Uri.Builder()
                .encodedPath("doctor_blog/get")
                .encodedAuthority("yipeng.doctor")
                .scheme(YpPatientApp.YP_URI_SCHEMA)
                .build();
        updateData();
        request(DoctorController.START_ID);
    }

    private void request(Long startId) {
        onButtonPressed(ContentUris.withAppendedId(uri, startId));
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding, which sets mRecyclerView back to null.
        unbinder.unbind();
    }

    @Override
    protected void onDataUpdate() {
        super.onDataUpdate();
        List<DoctorBlog> blogs = DoctorModel.getsInstance().getDoctorBlogs(doctorId);
        // preCount is taken before the list is replaced. requestCompelete runs before
        // setRefresh(false) because it reads the flag to choose between refreshComplete and
        // loadMoreComplete. Clearing the flag before suffCount lets an empty result count its
        // placeholder. Example: a refresh returning no blogs gives counts 0 then 1.
        int preCount = mDoctorBlogAdapter.getItemCount();
        mDoctorBlogs.clear();
        mDoctorBlogs.addAll(blogs);
        requestCompelete();
        setRefresh(false);
        int suffCount = mDoctorBlogAdapter.getItemCount();

        RecyclerDataUpdateUtil.notifyDataSetChanged(mDoctorBlogAdapter, preCount, suffCount, mRecyclerView.getHeaders_includingRefreshCount());
    }

    public void requestCompelete() {
        if (isRefresh()) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Setting the flag between the two counts removes the placeholder from an empty list (1
        // then 0). With data present, both counts are equal.
        int precount = mDoctorBlogAdapter.getItemCount();
        setRefresh(true);
        int sufCount = mDoctorBlogAdapter.getItemCount();
        RecyclerDataUpdateUtil.notifyDataSetChanged(mDoctorBlogAdapter, precount, sufCount, mRecyclerView.getHeaders_includingRefreshCount());
        request(DoctorController.START_ID);
    }

    @Override
    public void onLoadMore() {
        // Paging continues from the id of the last blog shown, and an empty list starts again from
        // START_ID.
        if (mDoctorBlogs.size() > 0) {
            request(mDoctorBlogs.get(mDoctorBlogs.size() - 1).getId());
        } else {
            request(DoctorController.START_ID);
        }
    }

    public class DoctorBlogViewHolder extends RecyclerView.ViewHolder {
        RecyclerItemDoctorBlogBinding doctorBlogBinding;

        /**
         * Placeholder holder. doctorBlogBinding stays null here, so bindView must not be called on
         * it.
         */
        public DoctorBlogViewHolder(RecyclerItemEmptyBinding binding) {
            super(binding.getRoot());
            binding.setShowText(getString(R.string.no_doctor_blog));
        }

        public DoctorBlogViewHolder(RecyclerItemDoctorBlogBinding doctorBlogBinding) {
            super(doctorBlogBinding.getRoot());
            this.doctorBlogBinding = doctorBlogBinding;
        }

        public void bindView(DoctorBlog doctorBlog) {
            doctorBlogBinding.setDoctorBlog(doctorBlog);
        }
    }


    public class DoctorBlogAdapter extends RecyclerView.Adapter<DoctorBlogViewHolder> {
        public static final int TYPE_EMPTY = 1;
        public static final int TYPE_EVALUATION = 2;

        @Override
        public DoctorBlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_EMPTY: {
                    RecyclerItemEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_empty, parent, false);
                    return new DoctorBlogViewHolder(binding);
                }
                case TYPE_EVALUATION: {
                    RecyclerItemDoctorBlogBinding doctorBlogBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_doctor_blog, parent, false);
                    return new DoctorBlogViewHolder(doctorBlogBinding);
                }
            }
            return null;
        }

        @Override
        public void onBindViewHolder(DoctorBlogViewHolder holder, int position) {
            // Only blog rows are bound; the placeholder text is set once in its constructor.
            switch (holder.getItemViewType()) {
                case TYPE_EVALUATION:
                    holder.bindView(mDoctorBlogs.get(position));

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 blogs give 3 rows; no blogs give 1 placeholder row, or 0 rows while
            // refreshing.
            if (mDoctorBlogs.size() == 0) {
                if (isRefresh()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return mDoctorBlogs.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The placeholder type applies only to the single row of an empty list.
            if (getItemCount() == 1 && mDoctorBlogs.size() == 0) {
                return TYPE_EMPTY;
            } else {
                return TYPE_EVALUATION;
            }
        }
    }
}
