/*
 * Shows the pending case list (case type 1) with a floating button. It asks the controller for the
 * user's specialists when the view is created and again on each later resume, and it rebuilds the
 * list from the patient model when a case add or edit is submitted. The base fragment supplies the
 * controller, model, adapter, list view and binding. The finish handler here toggles the empty
 * state and ends the pull-refresh or load-more animation once a case-list request completes.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;

import java.util.List;

/**
 * 类描述  待处理列表
 */
public class WaitForHandleCaseFragment extends PatientCaseFragment{

    /**
     * Starts true so the first onResume, which follows onViewCreated, skips the request that
     * onViewCreated has just sent.
     */
    boolean isFirstResume = true;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMySpecialistAndDesease();

    }

    /**
     * Sends the current user's token with the My_SPECEILIST command; the reply comes back through
     * the base fragment's message handlers.
     */
    private void getMySpecialistAndDesease() {
        Bundle bundle = new Bundle();
        ServerParamKeys.My_SPECEILIST.TOKEN.put(bundle, userInfo.getToken());
        patitentController.processCommand(ServerUrl.My_SPECEILIST, bundle);
    }

    @Override
    public int getCaseType() {
        // Case type 1 is the key passed to patientModel.getCases when the list is rebuilt after a
        // submit.
        return 1;
    }

    @Override
    protected boolean isShowFloatBtn() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume) {
            getMySpecialistAndDesease();
        }
        isFirstResume = false;
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        // 病例提交成功时
        if (msg.what == ServerUrl.SUBMIT_EDIT_CASE.getKey() ||
            msg.what == ServerUrl.SUBMIT_ADD_CASE.getKey()) {
            // Replaces the whole list from the model instead of inserting the submitted case, so
            // the adapter shows what the model holds for this type.
            List<CaseInfo> pendingCases = patientModel.getCases(getCaseType());
            mCaseInfos.clear();
            mCaseInfos.addAll(pendingCases);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        // Without the list view there is nothing to update, so after the base handling the message
        // is ignored.
        if (null == recyclerView) {
            return ;
        }
        Bundle data = (Bundle) msg.obj;
        if (msg.what == ServerUrl.CASE_LIST.getKey()) {

            // The empty flag follows the adapter's item count when the request finishes; for
            // example, 0 items shows the empty state.
            if (0 == mAdapter.getItemCount()) {
                dataBinding.setIsEmpty(true);
            }else {
                dataBinding.setIsEmpty(false);
            }

            if (isRefresh) {
                recyclerView.refreshComplete();
                // After a pull refresh finishes, pulling to refresh is turned off on this list,
                // and isRefresh is cleared so the next completion is treated as load-more.
                recyclerView.setPullRefreshEnabled(false);
            }else {
                recyclerView.loadMoreComplete();
            }
            isRefresh = false;
        }

    }
}
