/*
 * Plain mutable holder for one scanned Bluetooth LE device: its address, name, last scan signal
 * strength, the GATT handle it is reached through, and an online flag. Every accessor just reads
 * or writes its field with no checks.
 */
package com.zenmevo.gkdevice.ble.entity;

import android.bluetooth.BluetoothGatt;

public class BleDevice {

    private String  mac;          //mac地址（确定设备的唯一标识）
    private String  deviceName;   //设备名字
    private Integer rssi;         //蓝牙扫描信号值
    private BluetoothGatt mGatt;

    /**
     * Read through getIsOnline rather than an isOnline getter, and the view binding reads it under
     * that name.
     */
    private boolean isOnline;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }


    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public BluetoothGatt getGatt() {
        return mGatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.mGatt = gatt;
    }

    public Integer getRssi() {
        return rssi;
    }

    public void setRssi(Integer rssi) {
        this.rssi = rssi;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean getIsOnline() {
        return isOnline;
    }
}
