/*
 * A screen that scans for one ZenmeVo device, connects to it and shows its readings, with a button
 * that sends the reset command. It stays registered with the singleton manager from creation to
 * destruction. Each time it becomes visible it starts a scan. Each time it is hidden it stops the
 * scan and drops the connection to the shown device, so coming back always reconnects from a fresh
 * scan.
 */
package com.zenmevo.gkdevice.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenmevo.gkdevice.R;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.gkdevice.databinding.ActivityDeviceShowAcitivityBinding;

/**
 * Shows the one device the shared ZenmeVoDeviceManager finds and connects. Every update arrives
 * through the listener callbacks.
 */
public class DeviceShowAcitivity extends AppCompatActivity implements ZenmeVoDeviceManager.ZenmevoDeviceListener,View.OnClickListener{
    private ActivityDeviceShowAcitivityBinding viewDataBinding;
    private ZenmeVoDeviceManager instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, and the activity is handed to it as the listener variable.
        viewDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_device_show_acitivity);
        viewDataBinding.setListener(this);
        instance = ZenmeVoDeviceManager.getInstance();
        // The listener stays registered until onDestroy, so manager callbacks keep reaching this
        // screen while it is stopped.
        instance.addListener(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The flag is raised before the scan is requested. onScanStart raises it again only when
        // the manager reports that scanning is on.
        viewDataBinding.setIsScanning(true);
        instance.scanZenmeVoDevice(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewDataBinding.setIsScanning(false);
        instance.stopLeScan();
        // The shown device object is the one the manager caches under its MAC, so its address is
        // the key disconnect looks up.
        ZenmeVoDevice deviceData = viewDataBinding.getDeviceData();
        // no device may have been found yet
        if (deviceData != null) {
            instance.disconnect(deviceData.getMac());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance.removeListener(this);
    }

    @Override
    public void onDataReceive(ZenmeVoDevice device) {
        viewDataBinding.setDeviceData(device);
    }

    @Override
    public void onScanStart() {
        viewDataBinding.setIsScanning(true);
    }

    @Override
    public void onScanStop() {
        viewDataBinding.setIsScanning(false);
    }

    @Override
    public void onDeviceConnect(ZenmeVoDevice device) {
        // The online flag is written onto the manager's cached device object. The same instance
        // later reaches onDataReceive, so the flag travels with the readings.
        device.setOnline(true);
        viewDataBinding.setDeviceData(device);
    }

    @Override
    public void onDeviceDisconnect(ZenmeVoDevice device) {
        device.setOnline(false);
        viewDataBinding.setDeviceData(device);
    }

    @Override
    public void onClick(View view) {
        // The reset button; no device may have been found yet
        ZenmeVoDevice deviceData = viewDataBinding.getDeviceData();
        if (deviceData != null) {
            instance.reset(deviceData.getMac());
        }
    }
}
