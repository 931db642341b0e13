/*
 * This base class owns the local Bluetooth adapter, runs the LE scan, filters advertisements by
 * fixed byte prefixes and keeps one cached BleDevice per MAC address. The class is itself both the
 * scan callback and the GATT callback. Every GATT event is mapped back to its cached device by
 * remote address and passed to abstract hooks that a subclass implements. connectLocalTool must
 * succeed before the adapter-based calls work. After that the path runs from scan, to
 * onDeviceFound, to connectDevice, to the connected state and service discovery, to
 * onServicesDiscovered, and finally to onDataReceive for reads and notifications. Connection and
 * scan status are single values shared by all devices, read and written through synchronized
 * accessors.
 */
package com.zenmevo.gkdevice.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zenmevo.gkdevice.ble.entity.BleDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public abstract class BleDeviceManager extends BluetoothGattCallback implements BluetoothAdapter.LeScanCallback {
    /**
     * This code is sent with the location permission request, not with a Bluetooth enable request,
     * and MainActivity matches its result by this value.
     */
    public static final int REQUEST_ENABLE_BT = 1001;

    public static final int CONNECT_STATUS_CONNECTING = 1;
    public static final int CONNECT_STATUS_CONNECTED = 2;
    public static final int CONNECT_STATUS_DISCONNECT = 3;
    public static final int SCANNING = 1;
    public static final int SCANNING_STOP = 2;

    /**
     * It stays null until connectLocalTool succeeds. isOpen, openBluetooth and connectDevice check
     * for that, but getRemoteDevice dereferences it directly.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;
    private int connectStatus;
    /**
     * It holds only the latest connectGatt result. The per-device handle that disconnect and
     * sendata use is stored on the BleDevice once the connected state arrives.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * getDevice adds entries here and nothing in this class removes them, so a device object and
     * its state survive disconnects and later scans.
     */
    Map<String, BleDevice> deviceMap = new HashMap<String, BleDevice>();
    private int scanStatus;

    public BleDeviceManager() {
        // Starting as not scanning means the first startLeScan really asks the adapter to scan.
        setConnectStatus(CONNECT_STATUS_DISCONNECT);
        setScanStatus(SCANNING_STOP);
    }

    public boolean isBleSupport(Context context) {
        /** 设备是否支持低功耗蓝牙 **/
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    /**
     * Only coarse location is checked, and scanZenmeVoDevice refuses to scan without it.
     */
    public boolean checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Timber.i("checkPermission false");
            return false;
        }
        Timber.i("checkPermission true");
        return true;
    }

    public void requestPermission(Activity activity) {
        Timber.i("requestPermission");
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                REQUEST_ENABLE_BT);
    }
    public boolean shouldShowRequestPermissionRationale(Activity activity){
        return ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The system service is looked up once and cached, but the adapter is read again on every
     * call. A failed adapter lookup leaves mBluetoothAdapter null, so isOpen then reports false.
     */
    public boolean connectLocalTool(Context context) {


        Timber.i("bluetooth permission granted");
        // 初始化蓝牙适配器
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                // 本设备上没有找到蓝牙控制器
                Timber.i("bluetooth manager connect failed");
                return false;
            }
        }
        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            // 本设备不支持蓝牙功能
            Timber.i("bluetooth adapter connect failed");
            return false;
        }
        Timber.i("bluetooth LocalTool connect success");
        return true;
    }

    /**
     * These accessors are synchronized because the status fields are written from the scan and
     * GATT callbacks as well as by callers of startLeScan and stopLeScan.
     */
    public synchronized int getConnectStatus() {
        return connectStatus;
    }

    public synchronized int getScanStatus() {
        return scanStatus;
    }

    public synchronized void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public synchronized void setScanStatus(int scanStatus) {
        this.scanStatus = scanStatus;
    }

    /**
     * It returns false in two cases: connectLocalTool has not succeeded, or the adapter is present
     * but disabled.
     */
    public boolean isOpen() {
        if (mBluetoothAdapter == null) {
            Timber.i("bluetooth adapter connect failed,please connectLocalTool first");
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Timber.i("bluetooth is not enable");
            return false;
        }
        Timber.i("bluetooth is enable");
        return true;
    }

    public boolean openBluetooth() {
        if (isOpen()) {
            return true;
        }
        if (mBluetoothAdapter == null) {
            return false;
        }
        // enable only requests that the adapter turn on, so true here can come back while isOpen
        // is still false. connectDevice checks isOpen again for that reason.
        return mBluetoothAdapter.enable();
    }

    public boolean isScanning() {
        return getScanStatus() == SCANNING;
    }

    /**
     * The call is idempotent. If a scan is already running it returns true without starting
     * another. Otherwise the status follows the adapter's answer, so a refused start leaves
     * SCANNING_STOP and returns false.
     */
    public boolean startLeScan() {
        if (!openBluetooth()) {
            return false;
        }
        if (!isScanning()) {
            boolean startLeScan = mBluetoothAdapter.startLeScan(this);
            if (startLeScan) {
                setScanStatus(SCANNING);
            } else {
                setScanStatus(SCANNING_STOP);
            }
            return isScanning();
        } else {
            return true;
        }
    }

    /**
     * 停止扫描LE集设备
     *
     */
    public boolean stopLeScan() {
        // The adapter is touched only when the status says scanning, and the status is set to
        // scanning only after an adapter scan succeeded. The method returns true whether or not a
        // scan was running.
        if (isScanning()) {
            mBluetoothAdapter.stopLeScan(this);
            setScanStatus(SCANNING_STOP);
        }
        return true;
    }

    public void disconnect(String mac) {
        // getDevice never returns null. An unknown MAC gets a fresh cached device with no gatt, so
        // the call then does nothing.
        BleDevice device = getDevice(mac);
        if (device != null) {
            BluetoothGatt gatt = device.getGatt();
            if (gatt != null) {
                gatt.disconnect();
            }
        }
    }


    public boolean connectDevice(String mac, Context context) {
        if (!openBluetooth()) {
            return false;
        }
        // TextUtils.isEmpty rejects both null and "".
        if (TextUtils.isEmpty(mac)) {
            Timber.i("connect a null mac");
            return false;
        }
        if (!isOpen()) {
            Timber.i("connect device failed");
            return false;
        }
        // autoConnect is false, so this is one direct connection attempt. The outcome arrives
        // later in onConnectionStateChange.
        mBluetoothGatt = mBluetoothAdapter.getRemoteDevice(mac).connectGatt(context, false, this);
        return mBluetoothGatt != null;
    }

    /**
     * Each lookup step returns false at the first missing piece: cached device, gatt, service,
     * then characteristic. The gatt is stored only after the connected state, and services exist
     * only after discovery, so a write before then fails. true means only that the write was
     * queued; onCharacteristicWrite merely logs the outcome.
     */
    protected boolean sendata(String mac, UUID serviceId, UUID charaterId, byte[] data) {
        Timber.i("sendata to device: %s  sevice: %s  characteristic: %s", mac, serviceId, charaterId);
        BleDevice device = getDevice(mac);
        if (device == null) {
            Timber.i("device %s not found", mac);
            return false;
        }
        BluetoothGatt gatt = device.getGatt();
        if (gatt == null) {
            Timber.i("device %s not connect", mac);
            return false;
        }

        BluetoothGattService service = gatt.getService(serviceId);
        if (service == null) {
            Timber.i("service %s on device %s not found", serviceId, mac);
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(charaterId);
        if (characteristic == null) {
            Timber.i("characteristic: %s in service: %s not found", charaterId, serviceId);
            return false;
        }
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int i, byte[] record) {
        String name = device.getName();
        if (null==name||name.length()<=0){
            // A missing or empty advertised name is replaced so the log lines and the stored
            // device name are never null.
            name = "unknow device";
        }
        Timber.i("device %s with name %s found",device.getAddress(),name);

        // A record is accepted when it starts with either of two fixed prefixes, one 7 bytes long
        // and one 9 bytes long. Because && binds tighter than ||, each prefix is tested as a
        // whole, and each length check runs before its indexing so short records cannot overrun.
        // Every matching advertisement calls onDeviceFound again until the scan is stopped.
        if (record.length >= 7 &&
                record[0] == 0x02 &&
                record[1] == 0x01 &&
                record[2] == 0x06 &&
                record[3] == 0x03 &&
                record[4] == 0x03 &&
                record[5] == (byte) 0x58 &&
                record[6] == (byte) 0x69 ||
                record.length >= 9 &&
                        record[0] == 0x02 &&
                        record[1] == 0x01 &&
                        record[2] == 0x06 &&
                        record[3] == 0x05 &&
                        record[4] == 0x03 &&
                        record[5] == (byte) 0x58 &&
                        record[6] == (byte) 0x69 &&
                        record[7] == (byte) 0xE7 &&
                        record[8] == (byte) 0xFE) {
            BleDevice bleDevice = getDevice(device.getAddress());
            bleDevice.setDeviceName(name);
            bleDevice.setRssi(i);
            setConnectStatus(CONNECT_STATUS_CONNECTING);
            onDeviceFound(bleDevice);
        } else if (record.length < 2 ||
                record[0] != 0x1A ||
                record[1] != (byte) 0xFF) {
            Timber.i("device %s with name %s is invalid",
                    device.getAddress(),name);
        }
    }

    /**
     * The new object comes from createNewDevice, so the map holds the subclass's device type.
     * Subclasses that cast the result rely on that.
     */
    public synchronized BleDevice getDevice(String mac) {
        BleDevice bleDevice = deviceMap.get(mac);
        if (bleDevice == null) {
            bleDevice = createNewDevice();
            bleDevice.setMac(mac);
            deviceMap.put(mac, bleDevice);
        }
        return bleDevice;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        BleDevice bleDevice = getdeviceByGatt(gatt);
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            Timber.i("device %s with name %s connect success",bleDevice.getMac(), bleDevice.getDeviceName());
            setConnectStatus(CONNECT_STATUS_CONNECTED);
            // The hook runs before setGatt below. A sendata call made from inside onDeviceConnect
            // therefore finds no gatt and returns false.
            onDeviceConnect(bleDevice);
            if (gatt.discoverServices()) {
                Timber.i("device %s with name %s start discover service", bleDevice.getMac(),
                        bleDevice.getDeviceName());
            } else {
                Timber.i("device %s with name %s failed to discover service", bleDevice.getMac(),
                        bleDevice.getDeviceName());
            }
            // The status argument is not checked, and intermediate states such as connecting are
            // ignored. Only the connected and disconnected states act.
            bleDevice.setGatt(gatt);
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Timber.i("device %s with name %s disconnect from GATT server", bleDevice.getMac(),
                    bleDevice.getDeviceName());
            setConnectStatus(CONNECT_STATUS_DISCONNECT);
            ondeviceDisconnect(bleDevice);
        }

    }


    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BleDevice bleDevice = getdeviceByGatt(gatt);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // The gatt is stored again in case discovery completes before the setGatt in
            // onConnectionStateChange. Failed discovery stops the flow here, and notifications are
            // never enabled.
            bleDevice.setGatt(gatt);
            onServicesDiscovered(bleDevice);
            Timber.i("device %s with name %s sevices discovered success", bleDevice.getMac(),
                    bleDevice.getDeviceName());
        } else {
            Timber.i("device %s with name %s sevices discovered failed", bleDevice.getMac(),
                    bleDevice.getDeviceName());
        }

    }


    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                     int status) {
        BleDevice bleDevice = getdeviceByGatt(gatt);
        Timber.i("device %s with name %s onCharacteristicRead from characteristic %s",
                        bleDevice.getMac(),  bleDevice.getDeviceName(),characteristic.getUuid());
        // Only successful, non-empty reads reach onDataReceive. A null value returns early after
        // logging.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            byte[] value = characteristic.getValue();
            if (value == null) {
                Timber.i("device %s with name %s read null data", bleDevice.getMac(),
                        bleDevice.getDeviceName());
                return;
            }

            Timber.i("device %s with name %s read data with length :%s",
                    bleDevice.getMac(),  bleDevice.getDeviceName(),value.length);
            if (value != null && value.length > 0){
                onDataReceive(bleDevice, value);
            }
        }else {
            Timber.i("device %s with name %s read data failed", bleDevice.getMac(),
                    bleDevice.getDeviceName());
        }
    }



    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                      int status) {
        BleDevice bleDevice = getdeviceByGatt(gatt);
        Timber.i("device %s with name %s write characteristic %s",
                bleDevice.getMac(),  bleDevice.getDeviceName(), characteristic.getUuid());
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BleDevice bleDevice = getdeviceByGatt(gatt);
        byte[] value = characteristic.getValue();
        if (value != null && value.length > 0){
            Timber.i("device %s with name %s change characteristic %s",
                    bleDevice.getMac(),  bleDevice.getDeviceName(),characteristic.getUuid());
            onDataReceive(bleDevice, value);
        }
    }

    /**
     * Keyed by remote address. An unknown address gets a new cached device through getDevice.
     */
    private BleDevice getdeviceByGatt(BluetoothGatt gatt) {
        return getDevice(gatt.getDevice().getAddress());
    }

    /**
     * This factory decides the concrete type stored in deviceMap for every address, including
     * addresses first seen through GATT callbacks.
     */
    public abstract BleDevice createNewDevice();

    /**
     * The hooks below are invoked from inside the scan and GATT callbacks of this class.
     */
    public abstract void onDeviceFound(BleDevice bleDevice);

    public abstract void onDeviceConnect(BleDevice bleDevice);

    public abstract void ondeviceDisconnect(BleDevice bleDevice);

    public abstract void onServicesDiscovered(BleDevice bleDevice);

    public abstract void onDataReceive(BleDevice bleDevice, byte[] data);

    /**
     * connectLocalTool must have set the adapter first, or this dereferences null.
     */
    public BluetoothDevice getRemoteDevice(String mac) {
        return mBluetoothAdapter.getRemoteDevice(mac);
    }

    public BluetoothAdapter getAdapter() {
        return mBluetoothAdapter;
    }
}
