/*
 * The entry screen starts the device flow. The scan button asks for coarse location permission. On
 * a granted result, the shared manager looks up the Bluetooth adapter and then either asks the
 * system to turn Bluetooth on or, if it is already on, opens the device screen. When Bluetooth was
 * off, only the enable request is made, so the user has to press scan again once it is on to reach
 * the device screen.
 */
package com.zenmevo.gkdevice.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.zenmevo.gkdevice.R;
import com.zenmevo.gkdevice.ble.BleDeviceManager;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;

import timber.log.Timber;

/**
 * 设备连接与数据查看
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    ZenmeVoDeviceManager zenmeVoDeviceManager = ZenmeVoDeviceManager.getInstance();

    /**
     * This flag is static so the debug log tree is planted once per process. Without it,
     * recreating the activity would add another tree, and every log line would print once per
     * tree.
     */
    private static boolean debugTreePlanted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_main);
        Button scanBtn = (Button) findViewById(R.id.activity_main_scan_btn);
        scanBtn.setOnClickListener(this);
        if (!debugTreePlanted) {
            Timber.plant(new Timber.DebugTree());
            debugTreePlanted = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_main_scan_btn:
                zenmeVoDeviceManager.requestPermission(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // This is the request code requestPermission sends with the location permission.
            // The flow continues only when grantResults reports the permission as granted.
            case BleDeviceManager.REQUEST_ENABLE_BT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onPermissionGranted();
                }
                break;
        }
    }

    private void onPermissionGranted() {
        // The result is ignored. If no adapter is found, isOpen and openBluetooth both return
        // false, so neither branch moves the flow forward.
        zenmeVoDeviceManager.connectLocalTool(this);
        if (!zenmeVoDeviceManager.isOpen()) {
            zenmeVoDeviceManager.openBluetooth();
        }else {
            onBluetoothEnable();
        }
    }

    public void showAlertDialog(String title,String message, DialogInterface.OnClickListener onClickListener) {
        // Both buttons share one listener, which tells them apart by the which argument it
        // receives.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(title)
                .setMessage(message).setNegativeButton("取消", onClickListener)
                .setPositiveButton("确定", onClickListener).create();
        alertDialog.show();
    }

    private void onBluetoothEnable() {
        startActivity(new Intent(this,DeviceShowAcitivity.class));
    }
}
