/*
 * Followed-doctors list built on DoctorFragment: hides the follow button, sets its own empty text,
 * and asks the server for a paged list of followed doctors with optional filters. Typing in the
 * search box filters the model's cached list by name on the device without a request. Server
 * replies reach handleDataUpdateMessage, which appends doctors not yet shown, removes an
 * unfollowed doctor's row, or requests again after a QR-code follow. handleFinishMessage ends the
 * request, toggles the empty view and turns off load-more when a successful page has no doctors.
 * onRefresh turns it back on. getInstance hands out one shared instance, created on first use.
 */
package com.zenmevo.yppatient.fragments;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.util.JsonUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.MainActivity;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.network.resp.MyDoctorResp;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MyDoctorFragment
 * @Description: my doctor page
 * 我的医生页面
 * @Classes: DoctorFragment
 * @Interfaces: implements OnScanImageCode
 */
public class MyDoctorFragment extends DoctorFragment implements MainActivity.OnScanImageCode {

    public static MyDoctorFragment instance;

    /**
     * 获取单例
     */
    public static MyDoctorFragment getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner one stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (MyDoctorFragment.class) {
                if (instance == null) {
                    instance = new MyDoctorFragment();
                }
            }
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so dataBinding and mAdapter already exist.
        dataBinding.setEmptyText(getString(R.string.no_pay_attention_doctor));
        ((DoctorAdapter) mAdapter).setShowAttention(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the model's current list, replacing any search filter left on screen.
        refreshList(doctorModel.getMyDoctorList());
    }

    @Override
    public boolean accept(int msgType, Bundle info) {
        // Only these four message types are accepted.
        return msgType == ServerUrl.GET_MY_DOCTOR.getKey()
                || msgType == ServerUrl.PAY_ATTENTION_TO_DOCTOR.getKey()
                || msgType == ServerUrl.UNPINLESS_DOCTOR.getKey()
                || msgType == ServerUrl.ATTENTION_DOCTOR_BY_QRCODE.getKey();
    }

    /**
     * 扫码关注后从第一页重新请求
     */
    @Override
    public void onScanImageCode() {
        // Resets to page 1 so the newly followed doctor is fetched.
        setCurrentPage(1);
        request();
    }


    public void seach(String doctorName, String city, String hospital, Long departmentId) {
        // Stores the filters for request(); null or empty values are left out of the request.
        requestParmEntity.setCity(city);
        requestParmEntity.setDepartmentId(departmentId);
        requestParmEntity.setDoctorName(doctorName);
        requestParmEntity.setHospital(hospital);
        refresh();
    }

    private RequestParmEntity requestParmEntity = new RequestParmEntity();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filters the model's full list rather than what is on screen, so each keystroke searches
        // all followed doctors.
        List<DoctorInfo> myDoctorList = doctorModel.getMyDoctorList();
        //删除搜索内容还原
        if (s == null || s.length() < 1) {
            refreshList(myDoctorList);
            return;
        }
        List<DoctorInfo> searResultList = new ArrayList<>();
        for (int i = 0; i < myDoctorList.size(); i++) {
            // Case-sensitive substring match: typing "Li" keeps doctors whose names contain "Li",
            // not "li".
            if (myDoctorList.get(i).getDoctorname().contains(s)) {
                searResultList.add(myDoctorList.get(i));
            }
        }
        refreshList(searResultList);
    }


    /**
     * 获取我的医生列表
     */
    @Override
    protected void request() {
        // With no user, no request is sent.
        if (userInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(requestParmEntity.getDoctorName())) {
            ServerParamKeys.GET_MY_DOCTOR.DOCTOR_NAME.put(bundle, requestParmEntity.getDoctorName());
        }
        if (!TextUtils.isEmpty(requestParmEntity.getCity())) {
            ServerParamKeys.GET_MY_DOCTOR.CITY_NAME.put(bundle, requestParmEntity.getCity());
        }
        if (!TextUtils.isEmpty(requestParmEntity.getHospital())) {
            ServerParamKeys.GET_MY_DOCTOR.HOSPITAL_NAME.put(bundle, requestParmEntity.getHospital());
        }
        if (requestParmEntity.getDepartmentId() != null) {
            ServerParamKeys.GET_MY_DOCTOR.DEPARTMENT_ID.put(bundle, requestParmEntity.getDepartmentId());
        }
        // Page size is 10; getCurrentPage selects which page of 10.
        ServerParamKeys.GET_MY_DOCTOR.COUNT.put(bundle, 10);
        ServerParamKeys.GET_MY_DOCTOR.PAGENO.put(bundle, getCurrentPage());
        ServerParamKeys.GET_MY_DOCTOR.TOKEN.put(bundle, userInfo.getToken());
        appController.processCommand(ServerUrl.GET_MY_DOCTOR, bundle);
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
    }

    @Override
    protected void handleDataUpdateMessage(Message msg) {
        super.handleDataUpdateMessage(msg);
        Bundle bundle = (Bundle) msg.obj;
        //网络请求我的医生回调数据
        if (msg.what == ServerUrl.GET_MY_DOCTOR.getKey()) {
            // 去掉已显示的医生后追加新数据
            int itemCount = mAdapter.getItemCount();
            List<DoctorInfo> doctorInfoList = doctorModel.getMyDoctorList();
            // For each doctor already shown, removes its first equal entry from the fetched list.
            // Shown [A, B] and fetched [A, B, C] leave [C] to append.
            for (DoctorInfo elemt : mDoctorInfoList) {
                for (int i = 0; i < doctorInfoList.size(); i++) {
                    if (elemt.equals(doctorInfoList.get(i))) {
                        doctorInfoList.remove(i);
                        break;
                    }
                }
            }
            if (doctorInfoList.size() > 0) {
                mDoctorInfoList.addAll(doctorInfoList);
                // An empty list gets a full notify. Otherwise the insert is reported by position:
                // itemCount 2 and afterCount 3 give notifyItemRangeInserted(3, 1).
                if (itemCount == 0) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    int afterCount = mDoctorInfoList.size();
                    mAdapter.notifyItemRangeInserted(itemCount + 1, afterCount - itemCount);
                }
            }
        }
        //取消关注后刷新数据
        if (msg.what == ServerUrl.UNPINLESS_DOCTOR.getKey()) {
            // A missing id defaults to -1, so nothing is removed.
            Long doctorId = bundle.getLong("DoctorModel.doctorId", -1l);
            if (doctorId > -1) {
                for (int i = 0; i < mDoctorInfoList.size(); i++) {
                    if (doctorId.equals(mDoctorInfoList.get(i).getDoctorid())) {
                        mDoctorInfoList.remove(i);
                        // The position is offset by the recycler view's header count, including
                        // the refresh header, so the notify matches the row on screen.
                        mAdapter.notifyItemRemoved(i + recyclerView.getHeaders_includingRefreshCount());
                        break;
                    }
                }
            }
        }
        if (msg.what == ServerUrl.ATTENTION_DOCTOR_BY_QRCODE.getKey()) {
            // A QR-code follow triggers another request with the current page and filters.
            request();
        }
    }


    @Override
    protected void handleFinishMessage(Message msg) {
        super.handleFinishMessage(msg);
        if (msg.what == ServerUrl.GET_MY_DOCTOR.getKey()) {
            requestComplete();
            // 根据数据判断是否需要显示空白界面
            if (mDoctorInfoList.size() == 0) {
                dataBinding.setIsEmpty(true);
            } else {
                dataBinding.setIsEmpty(false);
            }
        }
        //无数据时 禁用上拉加载
        MyDoctorResp respone = JsonUtil.parse(((Bundle) msg.obj).getString("result"), MyDoctorResp.class);
        // Load-more is turned off only when a GET_MY_DOCTOR reply succeeds (errorcode 0) with a
        // null or empty doctor list, meaning there are no more pages.
        if (recyclerView != null && msg.what == ServerUrl.GET_MY_DOCTOR.getKey() && respone.getErrorcode() == 0 && (respone.getDoctorlist() == null || respone.getDoctorlist().size() == 0)) {
            recyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Turns load-more back on after an earlier empty page turned it off.
        recyclerView.setLoadingMoreEnabled(true);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Search filters sent with each request. A null or empty field is left out of the bundle, so
     * the server gets only the filters that are set.
     */
    public class RequestParmEntity {
        String doctorName;
        String city;
        String hospital;
        Long departmentId;

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }

        public Long getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(Long departmentId) {
            this.departmentId = departmentId;
        }

        /**
         * Sets all four filters back to null, so the next request carries no filters.
         */
        public void clear() {
            this.doctorName = null;
            this.hospital = null;
            this.departmentId = null;
            this.city = null;
        }
    }

}
