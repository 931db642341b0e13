/*
 * Lists specialist doctors page by page and lets the user filter them by name. request sends the
 * page size, the current page and the token through appController. A data-update message appends
 * doctors not already in mDoctorInfoList. The finish message advances the page, sets the empty
 * flag, and turns off load-more when a successful response holds no doctors. Follow and unfollow
 * messages change the matching doctor's status in place and show a toast when the fragment is in
 * front.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.SpecialistResp;

import java.util.ArrayList;
import java.util.List;

public class SpecialistFragment extends DoctorFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataBinding.setEmptyText(getString(R.string.no_doctor));
        // Pull-to-refresh is enabled so the inherited onRefresh can restart paging at the first
        // page.
        recyclerView.setPullRefreshEnabled(true);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<DoctorInfo> doctorInfos = doctorModel.getSpecialistList();
        // A null or empty query restores the model's full specialist list.
        if (s == null || s.length() < 1) {
            refreshList(doctorInfos);
            return;
        }

        List<DoctorInfo> result = new ArrayList<>();
        for (int i = 0; i < doctorInfos.size(); i++) {
            // String.contains is a plain substring test, so matching is case-sensitive: the query
            // "an" keeps a name containing "an" but not one containing only "An".
            if (doctorInfos.get(i).getDoctorname().contains(s)) {
                result.add(doctorInfos.get(i));
            }
        }
        refreshList(result);
    }

    @Override
    protected void request() {
        Bundle bundle = new Bundle();
        // Asks for PAGE_SIZE doctors, that is 10, on the page that requestComplete last advanced
        // to.
        ServerParamKeys.GET_SPECIALIST.COUNT.put(bundle, PAGE_SIZE);
        ServerParamKeys.GET_SPECIALIST.PAGENO.put(bundle, getCurrentPage());
        ServerParamKeys.GET_SPECIALIST.TOKEN.put(bundle, userInfo.getToken());
        appController.processCommand(ServerUrl.GET_SPECIALIST, bundle);

    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
    }

    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        if (msg.what == ServerUrl.GET_SPECIALIST.getKey()) {
            // Completes the request before the empty check, which also advances currentPage for
            // the next load-more.
            requestComplete();
            if (mDoctorInfoList.size() == 0) {
                dataBinding.setIsEmpty(true);
            } else {
                dataBinding.setIsEmpty(false);
            }
        }
        // The code below runs only for the specialist finish message. It expects msg.obj to be a
        // Bundle holding a "result" JSON string.
        if (recyclerView == null || msg.what != ServerUrl.GET_SPECIALIST.getKey()) {
            return;
        }

        SpecialistResp resp = JsonUtil.parse(((Bundle) msg.obj).getString("result"), SpecialistResp.class);
        // Only errorcode 0 with a null or empty doctor list ends paging. For example, a page past
        // the last specialist returns no doctors and disables load-more.
        if (resp.getErrorcode() == 0) {
            if (resp.getDoctors() == null || resp.getDoctors().size() == 0) {
                recyclerView.setLoadingMoreEnabled(false);
            }
        }
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle data = (Bundle) msg.obj;
        if (msg.what == ServerUrl.GET_SPECIALIST.getKey()) {
            if (recyclerView == null) {
                return;
            }
            int adapterItemCount = mDoctorInfoList.size();
            List<DoctorInfo> doctor = doctorModel.getSpecialistList();
//            使用两个循环直接从doctor中删除所有在mdoctorinfo中存在的人，最后将doctor全部添加即可
            for (DoctorInfo doctorInfo : mDoctorInfoList) {
                // Each shown doctor removes at most one equal entry from doctor, compared with
                // DoctorInfo.equals, and whatever is left is treated as new.
                for (int i = 0; i < doctor.size(); i++) {
                    if (doctorInfo.equals(doctor.get(i))) {
                        doctor.remove(i);
                        break;
                    }
                }
            }
            // Nothing is appended or redrawn when every returned doctor is already shown.
            if (doctor.size() > 0) {
                mDoctorInfoList.addAll(doctor);
                if (adapterItemCount == 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    int adapter_update_count = mDoctorInfoList.size();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (msg.what == ServerUrl.PAY_ATTENTION_TO_DOCTOR.getKey()) {
            // -1 marks a missing doctor id, and then no row is changed.
            Long doctorid = data.getLong("DoctorModel.doctorId", -1);
            if (doctorid > -1) {
                for (int i = 0; i < mDoctorInfoList.size(); i++) {
                    DoctorInfo doctorinfo = mDoctorInfoList.get(i);
                    if (doctorid.equals(doctorinfo.getDoctorid())) {
                        // Sets status 1 for the follow message, and the unfollow branch below sets
                        // 0; the row's adapter position is offset by the header count.
                        doctorinfo.setStatus(1);
                        mAdapter.notifyItemChanged(i + recyclerView.getHeaders_includingRefreshCount());
                        // The toast appears only while the fragment is in front, so a background
                        // update changes the row silently.
                        if (this.isFront()) {
                            ToastUtil.showToastShort(getContext(), String.format(getString(R.string.already_pay_attention), doctorinfo.getDoctorname()));
                        }
                        // Stops at the first matching doctor.
                        break;
                    }
                }
            }
        } else if (msg.what == ServerUrl.UNPINLESS_DOCTOR.getKey()) {
            Long doctorid = data.getLong("DoctorModel.doctorId", -1);
            for (int i = 0; i < mDoctorInfoList.size(); i++) {
                DoctorInfo doctorinfo = mDoctorInfoList.get(i);
                if (doctorid.equals(doctorinfo.getDoctorid())) {
                    doctorinfo.setStatus(0);
                    mAdapter.notifyItemChanged(i + recyclerView.getHeaders_includingRefreshCount());
                    if (this.isFront()) {
                        ToastUtil.showToastShort(getContext(), String.format(getString(R.string.cancel_pay_attention), doctorinfo.getDoctorname()));
                    }
                    break;
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
