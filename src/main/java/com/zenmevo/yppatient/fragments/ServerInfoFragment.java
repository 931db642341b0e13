/*
 * Shows a doctor's service info and a paged list of that doctor's evaluations. The doctor id
 * arrives through the newInstance arguments, and onViewCreated sets up the list, fills it once
 * through updateData and starts a refresh. Refresh and load-more build an evaluation URI ending in
 * a starting id and pass it to onButtonPressed; onResume also sends an evaluation request through
 * a DoctorController. onDataUpdate reads the doctor and the evaluations from DoctorModel, updates
 * the service label, merges new evaluations into mEvaluationList and stops the refresh indicator.
 * While the list is empty and no refresh is flagged, the adapter shows a single empty row.
 */
package com.zenmevo.yppatient.fragments;

import android.content.ContentUris;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.YpPatientApp;
import com.zenmevo.yppatient.activities.DoctorMainPageActivity;
import com.zenmevo.yppatient.activities.SessionActivity;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.databinding.FragmentServerInfoBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEmptyBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEvalutionBinding;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.Evaluation;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.utils.RecyclerDataUpdateUtil;
import com.zenmevo.yppatient.views.YpLinearLayoutManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ServerInfoFragment extends SubFragment implements XRecyclerView.LoadingListener {
    private static final String DOCTOR_ID = "ServerInfoFragment.doctor_id";

    private DoctorController mController;
    private Long doctorId;
    private DoctorInfo doctorInfo;
    private boolean isRefresh;
    private String onetimeprice;
    private int message;
    /**
     * Base evaluation URI built in onViewCreated; requsetEvaluation appends an id to it.
     */
    private Uri requsetUri;
    private Drawable background;

    FragmentServerInfoBinding mDataBinding;
    @BindView(R.id.recycler_fragment_recycler_view)
    XRecyclerView recyclerView;
    /**
     * Evaluations shown by the adapter, in display order; onViewCreated recreates it and
     * onDataUpdate merges into it.
     */
    List<Evaluation> mEvaluationList;
    private EvaluationAdapter mAdapter;
    Unbinder unbinder1;
    private Unbinder unbinder;

    public ServerInfoFragment() {
    }

    public static ServerInfoFragment newInstance(Long doctorId) {
        ServerInfoFragment fragment = new ServerInfoFragment();
        Bundle args = new Bundle();
        // putLong takes a primitive, so a null doctorId throws here when it is unboxed.
        args.putLong(DOCTOR_ID, doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments doctorId stays null, and the later model lookups and requests use
            // it as it is.
            doctorId = getArguments().getLong(DOCTOR_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_server_info, container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mEvaluationList = new ArrayList<>();
        mAdapter = new EvaluationAdapter();
        recyclerView.setLayoutManager(new YpLinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        // Scheme, authority and path are fixed here with no id yet; requsetEvaluation adds the id.
        requsetUri = new Uri.Builder().encodedAuthority("yipeng.doctor").encodedPath("evaluation/get").scheme(YpPatientApp.YP_URI_SCHEMA).build();
        // updateData runs onDataUpdate only if the view counts as created. That fills the list
        // from whatever DoctorModel already holds before the refresh below starts.
        updateData();
        // Puts the XRecyclerView into its refresh state; this fragment is registered above as its
        // loading listener.
        recyclerView.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mDataBinding.unbind();
        unbinder.unbind();
        mEvaluationList.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求评价
        Bundle bundle = new Bundle();
        // The request bundle carries the doctor id, the signed-in user's token and a starting id.
        ServerParamKeys.GET_PATIENT_EVALUATION.DOCTOR_ID.put(bundle, doctorId);
        ServerParamKeys.GET_PATIENT_EVALUATION.TOKEN.put(bundle, UserModel.getsInstance().getUserInfo().getToken());
        // The starting id is the numeric last segment of a fixed URI, so this request always
        // starts from 0.
        ServerParamKeys.GET_PATIENT_EVALUATION.FROM_ID.put(bundle,
                ContentUris.parseId(Uri.parse("yipeng://yipeng.doctor/evaluation/get/0")));
        // The host activity is cast to DoctorMainPageActivity, so any other host makes the cast
        // throw.
        new DoctorController((DoctorMainPageActivity) getActivity())
                .processCommand(ServerUrl.GET_PATIENT_EVALUATION, bundle);
    }

    public void requsetEvaluation(Long fromId) {
        // Example: fromId 25 appends /25 to the base URI, and onButtonPressed passes that URI on.
        Uri uri = ContentUris.withAppendedId(requsetUri, fromId);
        onButtonPressed(uri);
    }

    /**
     * Synchronized on the fragment, so two calls cannot merge into mEvaluationList at the same
     * time.
     */
    @Override
    synchronized protected void onDataUpdate() {
        // Reads the doctor info from the model on every update, and the result is dereferenced at
        // once.
        doctorInfo = DoctorModel.getsInstance().getDoctorInfo(doctorId);
        // A txtconsult of "0" shows the service as not opened. Otherwise a non-empty one-time
        // price takes priority over the free flag, and if neither is set the label is left
        // unchanged.
        if ("0".equals(doctorInfo.getTxtconsult())) {
            mDataBinding.tvShow.setText("未开通");
            mDataBinding.tvShow.setBackground(null);
            mDataBinding.ivMessage.setBackgroundResource(R.drawable.icon_message);
        } else {
            if (!TextUtils.isEmpty(doctorInfo.getOnetimeprice())) {
                // Example: a price of "20" shows as 20元/次 in red text.
                mDataBinding.tvShow.setText(doctorInfo.getOnetimeprice() + "元/次");
                //设置服务显示的样式
                mDataBinding.tvShow.setTextColor(getResources().getColor(R.color.red_text));
                mDataBinding.tvShow.setBackground(null);
                mDataBinding.ivMessage.setBackgroundResource(R.mipmap.doctor_icon_message);
            } else if ("1".equals(doctorInfo.getIsfree())) {
                //如果服务是文字免费闲聊，设置样式
                mDataBinding.ivMessage.setBackgroundResource(R.mipmap.doctor_icon_message);
                mDataBinding.tvShow.setText("");
                mDataBinding.tvShow.setBackgroundResource(R.mipmap.icon_more);

            }
        }
        // The model's evaluations for this doctor; their items are added to mEvaluationList, not
        // shown from this list.
        List<Evaluation> eList = DoctorModel.getsInstance().getEvaluation(doctorId);
        // The current list is treated as a contiguous slice of eList. startindex is where its
        // first item sits in eList, and endIndex is where its last item sits. Anything before the
        // slice is prepended and anything after it is appended. Example: current ids [5,6] and
        // eList ids [3,4,5,6,7] give startindex 2 and endIndex 3, so [3,4] is prepended and [7]
        // appended. If the first item is not found, startindex stays 0 and nothing is prepended.
        // If the last item is not found, endIndex is the old list's last index.
        int startindex = 0;
        int endIndex = mEvaluationList.size() - 1;
        // An empty list takes everything at once with a full redraw, which also replaces the empty
        // row.
        if (mEvaluationList.size() == 0) {
            mEvaluationList.addAll(eList);
            mAdapter.notifyDataSetChanged();
        } else {
            // The whole of eList is scanned, so when an id occurs more than once the later match
            // sets the index.
            for (int i = 0; i < eList.size(); i++) {
                if (mEvaluationList.get(0).getId().equals(eList.get(i).getId())) {
                    startindex = i;
                }
                if (mEvaluationList.get(mEvaluationList.size() - 1).getId().equals(eList.get(i).getId())) {
                    endIndex = i;
                }
            }
            if (startindex > 0) {
                List<Evaluation> eValuations = eList.subList(0, startindex);
                mEvaluationList.addAll(0, eValuations);
                // Prepended rows begin right after the XRecyclerView headers, so their adapter
                // position equals the header count.
                mAdapter.notifyItemRangeInserted(recyclerView.getHeaders_includingRefreshCount(), startindex);
            }
            if (endIndex < eList.size() - 1) {
                List<Evaluation> eValuations = eList.subList(endIndex + 1, eList.size());
                mEvaluationList.addAll(eValuations);
                // Example: an old list of 2 plus 1 appended item gives size 3; with 1 header the
                // insert is at 3 - 1 + 1 = 3, for 1 item.
                mAdapter.notifyItemRangeInserted(mEvaluationList.size() - eValuations.size() + recyclerView.getHeaders_includingRefreshCount(), eValuations.size());
            }

        }

        // The refresh indicator is stopped here for every update, whichever request produced it.
        recyclerView.refreshComplete();
        //这里控制底部显示的总评价和没有评论
        int total = DoctorModel.getsInstance().getEvaluationTatal();
        mDataBinding.setTotalStr(String.format(getString(R.string.user_evaluation), total));
        // Load-more turns off once the list holds exactly the server total, for example 3 items
        // loaded with a total of 3.
        if (mEvaluationList.size() == total) {
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    public void requestCompelete() {
        if (isRefresh()) {
            // The isRefresh flag, set in onRefresh, chooses which indicator to stop.
            recyclerView.refreshComplete();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void onRefresh() {
        // Counting before and after setting the flag captures the empty row vanishing. With no
        // evaluations the count drops from 1 to 0, and with items it stays the same. Both counts
        // and the header offset go to RecyclerDataUpdateUtil.
        int itemCount = mAdapter.getItemCount();
        setRefresh(true);
        int newItemCount = mAdapter.getItemCount();
        RecyclerDataUpdateUtil.notifyDataSetChanged(mAdapter, itemCount, newItemCount, recyclerView.getHeaders_includingRefreshCount());
        // A refresh always asks from DoctorController.START_ID.
        requsetEvaluation(DoctorController.START_ID);
    }

    @Override
    public void onLoadMore() {
        if (mEvaluationList.size() > 0) {
            // Load-more continues from the id of the last shown evaluation; with nothing shown it
            // starts from START_ID, like a refresh.
            requsetEvaluation(mEvaluationList.get(mEvaluationList.size() - 1).getId());
        } else {
            requsetEvaluation(DoctorController.START_ID);
        }

    }

    @OnClick(R.id.fragment_server_info_doctor_session_btn)
    public void onViewClicked() {
        doctorInfo = DoctorModel.getsInstance().getDoctorInfo(doctorId);

        // The session button acts only for a followed doctor; otherwise a toast asks the user to
        // follow first.
        if (!doctorInfo.isPayAttention()) {
            ToastUtil.showToastShort(getContext(), R.string.please_pay_attiontion);
            return;
        }
        // A session opens only when the free flag is "1"; any other value does nothing.
        if ("1".equals(doctorInfo.getIsfree())) {
            SessionActivity.startActivity(getContext(), doctorId);
        }

    }

    /**
     * Reads the enclosing fragment's mEvaluationList and refresh flag directly.
     */
    public class EvaluationAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        public static final int TYPE_EMPTY = 1;
        public static final int TYPE_EVALUATION = 2;


        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Empty and evaluation rows inflate different layouts but share BaseViewHolder through
            // its two constructors; any other view type returns null.
            switch (viewType) {
                case TYPE_EMPTY:
                    RecyclerItemEmptyBinding mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_empty, parent, false);
                    return new BaseViewHolder(mEmptyBinding);
                case TYPE_EVALUATION:
                    RecyclerItemEvalutionBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_evalution, parent, false);
                    // The rating bar is display-only, so a shown rating cannot be changed by
                    // touch.
                    mBinding.itemEvalutionRating.setIsIndicator(true);
                    return new BaseViewHolder(mBinding);
                default:
                    return null;
            }

        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Only evaluation rows are bound, and position indexes mEvaluationList directly; the
            // empty row got its text in its constructor.
            if (holder.getItemViewType() == TYPE_EVALUATION) {
                holder.bindView(mEvaluationList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // No evaluations gives one empty row, or no rows at all while a refresh is flagged.
            if (mEvaluationList.size() == 0) {
                if (isRefresh()) {
                    return 0;
                }
                return 1;
            }
            return mEvaluationList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // TYPE_EMPTY only for the placeholder case: a count of 1 with an empty list.
            if (getItemCount() == 1 && mEvaluationList.size() == 0) {
                return TYPE_EMPTY;
            }
            return TYPE_EVALUATION;
        }
    }

    /**
     * 空视图和评价两种item共用的ViewHolder
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set only by the evaluation constructor and null for the empty row, so bindView applies
         * only to evaluation rows.
         */
        RecyclerItemEvalutionBinding mBinding;

        public BaseViewHolder(RecyclerItemEmptyBinding mEmptyBinding) {
            super(mEmptyBinding.getRoot());
            // Empty rows get the fixed no-evaluation text once, when they are created.
            mEmptyBinding.setShowText(getString(R.string.no_evaluation));
        }


        public BaseViewHolder(RecyclerItemEvalutionBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
        }


        public void bindView(Evaluation evaluation) {
            mBinding.setEvaluation(evaluation);
        }
    }
}
