/*
 * Base for screens that list a patient's cases of one type, which the subclass chooses through
 * getCaseType(). requestCases() sends that type and the user's token to PatientController. When an
 * update message for the case list arrives, handleDataUpdateMessage copies that type's cases from
 * PatientModel into mCaseInfos, then refreshes the adapter and the empty view. An observer is
 * added to the model in onViewCreated and removed in onDestroyView. onResume re-requests and
 * reloads whenever cases are already shown.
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

import com.zenmevo.abase.Interface.IController;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.CaseDetailActivity;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.FragmentPatientCaseBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemCaseBinding;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.util.ArrayList;
import java.util.List;

public abstract class PatientCaseFragment extends RecyclerFragment {
    boolean isRefresh;
    protected UserInfo userInfo;
    protected IController patitentController;
    protected PatientModel patientModel;
    protected List<CaseInfo> mCaseInfos;
    private ObserverWizard observerWizard;

    protected FragmentPatientCaseBinding dataBinding;

    /**
     * The type sent with each request and matched against the type carried by each reply.
     */
    public abstract int getCaseType();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_patient_case, container, false);
        // Starts as not empty, so the empty view does not show before the first reply.
        dataBinding.setIsEmpty(false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Controller
        patitentController = new PatientController(this);
        //Observer
        observerWizard = new ObserverWizard(this, this);
        //Data
        patientModel = PatientModel.getsInstance();
        // Added here and removed in onDestroyView, so the model holds this observer only while the
        // view exists.
        patientModel.add(observerWizard);
        //UserInfo
        userInfo = UserModel.getsInstance().getUserInfo();
        mCaseInfos = new ArrayList<>();

        initRefreshHeaderView();

        // The request carries no page number, so load-more is off and only a refresh reloads the
        // list.
        recyclerView.setLoadingMoreEnabled(false);
        refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when cases are already shown: a new request goes out, and meanwhile the list
        // is rebuilt from the cases the model already holds.
        if (mCaseInfos != null && mCaseInfos.size() > 0) {
            //请求新数据
            requestCases();
            // The type is taken from the first shown case rather than from getCaseType().
            int caseType = mCaseInfos.get(0).getCaseType();
            List<CaseInfo> cases = patientModel.getCases(caseType);
            mCaseInfos.clear();
            mCaseInfos.addAll(patientModel.getCases(caseType));
            mAdapter.notifyDataSetChanged();
        }
        // The empty view follows the list, both after a reload and when nothing is shown.
        dataBinding.setIsEmpty(mCaseInfos.size() == 0 ? true : false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCaseInfos.clear();
        patientModel.remove(observerWizard);
        dataBinding.unbind();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestCases();
        isRefresh = true;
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
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        if (msg.what == ServerUrl.CASE_LIST.getKey()) {
            Integer caseType = ServerParamKeys.CASE_LIST.MEDICAL_TYPE.get(bundle);
            // Replies for other case types are ignored, so several of these fragments can share
            // the model. Example: a type-2 screen drops a reply whose bundle carries type 1; a
            // reply with no type is also dropped.
            if (caseType != null && caseType == getCaseType()) {
                List<CaseInfo> cases = patientModel.getCases(caseType);
                // The count is taken before clearing, so notifyRecyclerDataChange gets both the
                // old and the new size.
                int beforeSize = mAdapter.getItemCount();
                mCaseInfos.clear();
                mCaseInfos.addAll(cases);
                notifyRecyclerDataChange(beforeSize, mAdapter.getItemCount());
                dataBinding.setIsEmpty(mCaseInfos.size() == 0 ? true : false);
            }
        }
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
    }

    @Override
    protected void notifyRecyclerDataChange(int beforeSize, int afterSize) {
        super.notifyRecyclerDataChange(beforeSize, afterSize);

    }

    @Override
    protected RecyclerView.Adapter initAdapter() {
        return new CaseAdapter();
    }

    protected void onFlowtingBtnClick() {
    }

    protected boolean isShowFloatBtn() {
        return false;
    }

    public class CaseAdapter extends RecyclerView.Adapter<CaseItem> {
        boolean isShowAttention = true;

        @Override
        public CaseItem onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerItemCaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recycler_item_case, parent, false);
            return new CaseItem(binding);
        }

        @Override
        public void onBindViewHolder(CaseItem holder, int position) {
            // Position indexes mCaseInfos directly; getItemCount keeps it within the list.
            holder.bindView(mCaseInfos.get(position));
        }

        @Override
        public int getItemCount() {
            return mCaseInfos.size();
        }

        public void setShowAttention(boolean isShowAttention) {
            this.isShowAttention = isShowAttention;
        }
    }

    public class CaseItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecyclerItemCaseBinding binding;

        public CaseItem(RecyclerItemCaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setListener(this);
        }

        public void bindView(CaseInfo caseInfo) {
            binding.setCaseInfo(caseInfo);
        }

        @Override
        public void onClick(View v) {
            CaseInfo caseInfo = binding.getCaseInfo();
            // Opens the detail screen with the id and type of the case this holder last bound.
            CaseDetailActivity.startActivity(v.getContext(), caseInfo.getId(), caseInfo.getCaseType());
        }
    }

    private void requestCases() {
        Bundle bundle = new Bundle();

        // No page parameter is sent: each request asks for all of that type's cases, along with
        // the user's token.
        ServerParamKeys.CASE_LIST.MEDICAL_TYPE.put(bundle, getCaseType());
        ServerParamKeys.CASE_LIST.TOKEN.put(bundle, userInfo.getToken());
        patitentController.processCommand(ServerUrl.CASE_LIST, bundle);
    }
}
