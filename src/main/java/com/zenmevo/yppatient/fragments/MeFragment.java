/*
 * Profile tab: shows the current user and opens the profile, device monitoring, customer service
 * and about pages, and offers logout. A user counts as a guest when their id equals the guest
 * user's id. A guest gets no logout button and is sent to login for the profile and device items.
 * Device monitoring runs a chain: Bluetooth support check, permission check (explanation dialog or
 * a direct request), connecting and turning Bluetooth on, then starting the monitoring service and
 * opening the device page. If a permission request or turning Bluetooth on is needed, the chain
 * stops after starting that step and the device page is not opened in that call.
 */
package com.zenmevo.yppatient.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmevo.abase.app.BaseFragment;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.AboutAppActivity;
import com.zenmevo.yppatient.activities.DeviceShowActivity;
import com.zenmevo.yppatient.activities.LoginActivity;
import com.zenmevo.yppatient.activities.OnlineServiceActivity;
import com.zenmevo.yppatient.activities.UserDetailActivity;
import com.zenmevo.yppatient.databinding.FragmentMeBinding;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.model.DoctorModel;
import com.zenmevo.yppatient.model.PatientModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.services.BluetoothMonitorService;
import com.zenmevo.yppatient.utils.ShowAlertUtil;
import com.linsh.utilseverywhere.IntentUtils;

public class MeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMeBinding dataBinding;
    /**
     * Assigned in tryToStartDeviceActivity; onPermissionGranted uses it and is only reached from
     * there.
     */
    private ZenmeVoDeviceManager zenmeVoDeviceManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        dataBinding.setOnClickListener(this);
        return dataBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataBinding.unbind();
    }

    /**
     * Runs every time the tab becomes visible, so the user card and logout button reflect any
     * login or profile change made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = UserModel.getsInstance().getUserInfo();
        // A non-empty local head picture path replaces the headpic on the UserInfo returned by the
        // model before it is bound.
        if (UserModel.getsInstance().getLocalHeadPic().length() > 0) {
            userInfo.setHeadpic(UserModel.getsInstance().getLocalHeadPic());
        }
        dataBinding.setUserInfo(userInfo);
        if (UserModel.getsInstance().getUserInfo().getUserId() == UserModel.getsInstance().guestUserInfo().getUserId()) {
            dataBinding.fragmentMeLogout.setVisibility(View.GONE);
        } else {
            dataBinding.fragmentMeLogout.setVisibility(View.VISIBLE);
            dataBinding.fragmentMeLogout.updateView(R.drawable.btn_selector_red_bg, R.string.logout);
            // The listener is set again on each resume, replacing the earlier one.
            dataBinding.fragmentMeLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    logout();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Checked on every click, so a login or logout between clicks takes effect immediately.
        boolean isGuest = UserModel.getsInstance().getUserInfo().getUserId() == UserModel.getsInstance().guestUserInfo().getUserId();
        switch (v.getId()) {
            case R.id.fragment_me_user_info_card:
                if (isGuest) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                UserDetailActivity.startActivity(getContext());
                break;
            // 设备监控
            case R.id.fragment_me_device_monitor_item:
                if (isGuest) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                tryToStartDeviceActivity();
                break;
            //联系客服
            case R.id.fragment_me_customer_service_item:
                OnlineServiceActivity.startActivity(getContext());
                break;
            //关于APP
            case R.id.fragment_me_about_app_item:
                AboutAppActivity.startActivity(getContext());
                break;
            default:
                // Any click id not matched above only shows a toast.
                ToastUtil.showToastShort(getContext(), "此次点击没有处理");
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        // finish() only schedules the activity's end, so the cache clearing below still runs in
        // this call, after the login screen has been started.
        startActivity(new Intent(getContext(), LoginActivity.class));
        this.getActivity().finish();
        // 清除之前登录用户的缓存
        UserModel.getsInstance().clear();
        DoctorModel.getsInstance().clear();
        PatientModel.getsInstance().clear();
    }

    /**
     * 尝试开启"设备监测首页"
     * 此处处理了不同状态下的逻辑
     */
    private void tryToStartDeviceActivity() {
        zenmeVoDeviceManager = ZenmeVoDeviceManager.getInstance();
        // 蓝牙"可用"判断
        if (!zenmeVoDeviceManager.isBleSupport(getContext())) {
            ToastUtil.showToastShort(getContext(), "设备不支持蓝牙");
            return;
        }
        // "权限"判断
        if (!zenmeVoDeviceManager.checkPermission(getContext())) {
            // 需要时弹窗向用户解释权限用途,否则直接申请权限

            if (zenmeVoDeviceManager.shouldShowRequestPermissionRationale(getActivity())) {
                ShowAlertUtil.showAlertDialog(
                        getContext(),
                        getString(R.string.notice),
                        getString(R.string.bluetooth_permission_req),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, int which) {
                                // Only the positive button leads to the settings screens; the
                                // dialog is dismissed for either button.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // 跳转到系统权限管理页
                                    if (!IntentUtils.gotoPermissionSetting()) {
                                        // 跳转失败时改为打开应用详情页
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // Builds a "package:<app package>" URI so the details page
                                        // opens for this app.
                                        intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                                        startActivity(intent);
                                    }
                                }
                                dialog.dismiss();
                            }
                        },
                        getString(R.string.go_and_open),
                        getString(R.string.cancel)
                );
            } else {
                // The request is only started here; the device page is not opened in this call.
                zenmeVoDeviceManager.requestPermission(getActivity());
            }
        } else {
            onPermissionGranted();
        }
    }

    /**
     * 检查"蓝牙"状态,若权限获取成功则调用
     */
    private void onPermissionGranted() {
        // Connects first, so that isOpen below reads the state of the connected local tool.
        zenmeVoDeviceManager.connectLocalTool(getContext());
        if (!zenmeVoDeviceManager.isOpen()) {
            // Only asks for Bluetooth to be turned on; the service and the device page are not
            // started in this call.
            zenmeVoDeviceManager.openBluetooth();
        } else {
            onBluetoothEnable();
        }
    }

    /**
     * 若"权限"与"蓝牙"状态均无问题则调用
     * 启动蓝牙监测服务,并跳转至设备页面
     */
    private void onBluetoothEnable() {
        Intent intent = new Intent(getContext(), BluetoothMonitorService.class);
        // The service is started only while attached to an activity; the device page is opened
        // either way.
        if (this.getActivity() != null) {
            this.getActivity().startService(intent);
        }
        startActivity(new Intent(getContext(), DeviceShowActivity.class));
    }
}
