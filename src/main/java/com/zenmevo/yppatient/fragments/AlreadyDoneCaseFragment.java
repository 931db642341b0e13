/*
 * Lists the handled cases. On each case-list reply it marks the page empty when the adapter has no
 * items, and it ends whichever refresh or load-more was running.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Message;

import com.zenmevo.yppatient.network.ServerUrl;

/**
 * 类描述  已处理列表
 */
public class AlreadyDoneCaseFragment extends PatientCaseFragment {

    @Override
    public int getCaseType() {
        // Case type 2 selects the handled cases, which CaseDetailActivity shows read-only.
        return 2;
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        if (null == recyclerView) {
            return;
        }
        if (msg.what == ServerUrl.CASE_LIST.getKey()) {
            dataBinding.setIsEmpty(0 == mAdapter.getItemCount());
            if (isRefresh) {
                recyclerView.refreshComplete();
            } else {
                recyclerView.loadMoreComplete();
            }
            // Reset after each reply, so the next reply ends a load-more unless isRefresh is set
            // to true again first.
            isRefresh = false;
        }
    }
}
