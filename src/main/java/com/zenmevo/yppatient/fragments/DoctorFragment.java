/*
 * Shows a scrollable list of doctors under a search bar that slides up as the list scrolls down
 * and snaps fully shown or fully hidden when scrolling stops. onCreateView inflates the layout and
 * measures the search bar once it is laid out. onViewCreated builds the controller, registers an
 * observer with the shared doctor model, reads the current user and starts the first refresh. The
 * adapter and its view holders read mDoctorInfoList directly, so refreshList changes that one list
 * in place and then notifies the adapter. Tapping an item's follow button sends a follow or
 * unfollow command through the controller, and tapping the item opens that doctor's main page.
 */
package com.zenmevo.yppatient.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DoctorMainPageActivity;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.databinding.DoctorRecyclerItemBinding;
import com.zenmevo.yppatient.databinding.FramgmentDoctorBinding;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: DoctorFragment
 * @Description: this class is handle RecyclerView
 * 基础医生列表界面
 * @Interfaces: android.text.TextWatcher
 */
public class DoctorFragment extends RecyclerFragment implements TextWatcher {
    protected FramgmentDoctorBinding dataBinding;
    protected IController appController;
    protected DoctorModel doctorModel;
    protected UserInfo userInfo;
    protected List<DoctorInfo> mDoctorInfoList;
    private ObserverWizard observerWizard;
    /**
     * Distance in pixels the search bar is pushed up. While dragging it is clamped to
     * 0..searchHeight before each update, so it can overshoot by one dy until the next scroll
     * event.
     */
    private int offset = 0;
    /**
     * Stays 0 until the posted runnable runs. With searchHeight 0, every update clamps offset back
     * to 0, so the bar stays fully shown.
     */
    private int searchHeight = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.framgment_doctor, container, false);
        dataBinding.setIsEmpty(false);
        // Posted so the height is read after layout; reading it directly here would give 0.
        dataBinding.fragmentDoctorSearchContainer.post(new Runnable() {
            @Override
            public void run() {
                searchHeight = dataBinding.fragmentDoctorSearchContainer.getHeight();
            }
        });
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appController = new DoctorController(this);
        observerWizard = new ObserverWizard(this, this);
        doctorModel = DoctorModel.getsInstance();
        // Paired with the remove in onDestroyView, so the fragment is registered only while its
        // view exists.
        doctorModel.add(observerWizard);
        userInfo = UserModel.getsInstance().getUserInfo();
        // Created before refresh() because the adapter takes its item count from this list.
        mDoctorInfoList = new ArrayList<>();
        initRefreshHeaderView();

        refresh();
        dataBinding.fragmentDoctorSearchContainer.setVisibility(View.VISIBLE);
        dataBinding.fragmentDoctorSearch.addTextChangedListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first visible adapter position; the flag passed below is true only when that
                // position is 1.
                int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Every scroll delta is passed as dragging, so offset accumulates dy; the hide
                // flag only matters in the idle branch.
                scrollSearchBar(dy, RecyclerView.SCROLL_STATE_DRAGGING, index == 1);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Idle here triggers the snap animation; other states pass dy 0, which only
                // re-clamps offset.
                scrollSearchBar(0, newState, index == 1);
            }
        });
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDoctorInfoList.clear();
        doctorModel.remove(observerWizard);
    }

    /**
     * On idle, snaps to the nearer end. With searchHeight 120, offset 50 is below 60 and becomes 0
     * (shown), while offset 70 becomes 120 and translationY is -120 (hidden). A true hide flag
     * forces 0, so the bar is shown.
     */
    void scrollSearchBar(int dy, int state, boolean hide) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            offset = Math.abs(offset) < searchHeight / 2 ? 0 : searchHeight;
            if (hide) {
                offset = 0;
            }
            dataBinding.fragmentDoctorSearchContainer.animate()
                    .translationY(-offset)
                    .setDuration(400)
                    .setInterpolator(new DecelerateInterpolator(2f))
                    .start();
        } else {
            if (offset > searchHeight) {
                offset = searchHeight;
            } else if (offset < 0) {
                offset = 0;
            }
            // && binds tighter than ||, so dy is added only when moving toward hidden while not
            // fully hidden, or toward shown while not fully shown. With offset 100, searchHeight
            // 120 and dy 30, offset becomes 130 and is clamped to 120 on the next call.
            if (offset < searchHeight && dy > 0 || offset > 0 && dy < 0) {
                offset += dy;
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    protected void refreshComplete() {
        super.refreshComplete();
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
    }

    @Override
    protected void notifyRecyclerDataChange(int position, int count) {
        super.notifyRecyclerDataChange(position, count);
    }

    /**
     * Copies infoList into the shared list, then sets the binding's empty flag so the empty view
     * shows exactly when infoList has no items.
     */
    public void refreshList(List<DoctorInfo> infoList) {
        mDoctorInfoList.clear();
        mDoctorInfoList.addAll(infoList);
        mAdapter.notifyDataSetChanged();
        if (infoList.size() == 0) {
            dataBinding.setIsEmpty(true);
        } else {
            dataBinding.setIsEmpty(false);
        }
    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new DoctorAdapter();
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Does nothing here; MyDoctorFragment overrides it to filter its list by name.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 关注或取消关注
     *
     * @param doctorId       所关注或取消关注的医生
     * @param isPayAttention true 已关注，取消关注  false 关注医生
     */
    protected void payAttentionToDoctor(Long doctorId, boolean isPayAttention) {
        Bundle bundle = new Bundle();
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.TOKEN.put(bundle, userInfo.getToken());
        ServerParamKeys.PAY_ATTENTION_TO_DOCTOR.DOCTOR_ID.put(bundle, doctorId);
        // true means the doctor is already followed, so the unfollow command is sent; false sends
        // the follow command. The token comes from the userInfo read in onViewCreated.
        if (isPayAttention) {
            appController.processCommand(ServerUrl.UNPINLESS_DOCTOR, bundle);
        } else {
            appController.processCommand(ServerUrl.PAY_ATTENTION_TO_DOCTOR, bundle);
        }
    }

    public class DoctorAdapter extends RecyclerView.Adapter<DoctorItem> {
        /**
         * Read only in onCreateViewHolder, so a change through setShowAttention affects only
         * holders created afterwards.
         */
        boolean isShowAttention = true;

        @Override
        public DoctorItem onCreateViewHolder(ViewGroup parent, int viewType) {
            DoctorRecyclerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.doctor_recycler_item, parent, false);
            binding.setShowAttention(isShowAttention);
            return new DoctorItem(binding);
        }

        @Override
        public void onBindViewHolder(DoctorItem holder, int position) {
            holder.bindView(mDoctorInfoList.get(position));
        }

        @Override
        public int getItemCount() {
            return mDoctorInfoList.size();
        }

        public void setShowAttention(boolean showAttention) {
            isShowAttention = showAttention;
        }
    }

    public class DoctorItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        DoctorRecyclerItemBinding binding;

        public DoctorItem(DoctorRecyclerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindView(DoctorInfo info) {
            binding.setDoctorInfo(info);
            // The holder is the click listener for its row.
            binding.setListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the doctor from the binding, so after recycling the click acts on whichever
            // doctor was bound last.
            DoctorInfo info = binding.getDoctorInfo();
            // Clicks from any other view id are ignored.
            switch (v.getId()) {
                case R.id.doctor_item_atention_btn:
                    payAttentionToDoctor(info.getDoctorid(), info.isPayAttention());
                    break;
                case R.id.doctor_item_root_view:
                    //查看医生详细信息
                    DoctorMainPageActivity.startActivity(v.getContext(), info.getDoctorid());
                    break;
            }
        }
    }
}
