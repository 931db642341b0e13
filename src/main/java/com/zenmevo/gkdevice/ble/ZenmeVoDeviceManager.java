/*
 * The manager connects to the first ZenmeVo device a scan finds, subscribes to the receive
 * characteristic and passes complete readings to listeners. A successful scanZenmeVoDevice saves
 * its context and notifies listeners. Then onDeviceFound stops the scan and connects with that
 * saved context. After discovery, onServicesDiscovered turns on notifications for the receive
 * characteristic and reads it once. Every incoming value then goes through onDataReceive, which
 * feeds the fragment to the device and notifies listeners only when a reading is complete. All
 * listener calls come from inside the base class's scan and GATT callbacks, and the listener list
 * is iterated by index.
 */
package com.zenmevo.gkdevice.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.widget.Toast;

import com.zenmevo.gkdevice.ble.entity.BleDevice;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * Singleton for ZenmeVo devices. It connects to the first matching device a scan finds, subscribes
 * to the receive characteristic and passes complete readings to listeners.
 */
public class ZenmeVoDeviceManager extends BleDeviceManager {
    private static ZenmeVoDeviceManager zenmeVoDeviceManager;
    public final static UUID UUID_HEART_RATE_MEASUREMENT =
            UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    /**
     * This is the standard Client Characteristic Configuration descriptor. The client writes the
     * enable-notification value to it.
     */
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * The receive characteristic is subscribed in onServicesDiscovered, and the send
     * characteristic is written by reset. Both live in this service.
     */
    public static final UUID UUID_HOLLO_SERVICE = UUID.fromString(
            "0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_HOLLO_DATA_RECEIVE = UUID.fromString(
            "0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_HOLLO_DATA_SEND = UUID.fromString(
            "0000fff2-0000-1000-8000-00805f9b34fb");

    private List<ZenmevoDeviceListener> listeners = new ArrayList<>();
    /**
     * It keeps the context from the last successful scan, the device screen activity when it
     * starts the scan. onDeviceFound reuses it to open the GATT connection.
     */
    private Context scanningContext;

    public synchronized static ZenmeVoDeviceManager getInstance() {
        if (zenmeVoDeviceManager == null) {
            zenmeVoDeviceManager = new ZenmeVoDeviceManager();
        }
        return zenmeVoDeviceManager;
    }

    private ZenmeVoDeviceManager() {
    }

    public void addListener(ZenmevoDeviceListener listener) {
        // Duplicates are skipped, so one remove call is enough to detach a listener.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ZenmevoDeviceListener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Listeners are dropped and the scan is stopped, but open GATT connections are left in place.
     */
    public void clear() {
        clearListeners();
        stopLeScan();
    }

    private void scanZenmeVoDevice() {
        scanZenmeVoDevice(this.scanningContext);
    }

    public boolean reset(String mac) {
        // This single byte is written to the send characteristic. It returns false when the device
        // is not connected or its services are not yet discovered.
        byte[] data = new byte[]{'Z'};
        return sendata(mac, UUID_HOLLO_SERVICE, UUID_HOLLO_DATA_SEND, data);
    }

    @Override
    public void onDeviceConnect(BleDevice bleDevice) {
        for (int i = 0; i < listeners.size(); i++) {
            // The cast holds because every cached device comes from createNewDevice, which builds
            // a ZenmeVoDevice.
            listeners.get(i).onDeviceConnect((ZenmeVoDevice) bleDevice);
        }
    }

    @Override
    public void ondeviceDisconnect(BleDevice bleDevice) {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onDeviceDisconnect((ZenmeVoDevice) bleDevice);
        }
    }

    public boolean scanZenmeVoDevice(Context context) {
        if (!checkPermission(context)) {
            Toast.makeText(context, "没有所需权限", Toast.LENGTH_SHORT).show();
            return false;
        }
        // startLeScan also returns true when a scan is already running, so listeners can receive
        // onScanStart more than once.
        boolean scanning = super.startLeScan();
        if (scanning) {
            this.scanningContext = context;
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onScanStart();
            }
        }
        return scanning;
    }

    @Override
    public void onDeviceFound(BleDevice bleDevice) {
        // stopLeScan always returns true, so listeners hear onScanStop on every found device. The
        // connection then uses the context saved when the scan started.
        if (stopLeScan()) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onScanStop();
            }
        }
        connectDevice(bleDevice.getMac(), scanningContext);
    }

    public ZenmeVoDevice getZenmeVoDevice(String mac) {
        return (ZenmeVoDevice) getDevice(mac);
    }

    @Override
    public void onServicesDiscovered(BleDevice bleDevice) {
        BluetoothGatt gatt = bleDevice.getGatt();
        BluetoothGattService service = gatt.getService(UUID_HOLLO_SERVICE);
        if (service == null) {
            Timber.i("service %s not found", UUID_HOLLO_SERVICE);
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID_HOLLO_DATA_RECEIVE);
        if (characteristic == null) {
            Timber.i("character %s not found", UUID_HOLLO_DATA_RECEIVE);
            return;
        }
        // Notifications are enabled locally first, then on the device through the descriptor. The
        // initial read runs whenever the descriptor exists, even if the descriptor write was
        // refused. Its value arrives through onCharacteristicRead.
        boolean enable = gatt.setCharacteristicNotification(characteristic, true);
        if (enable) {
            Timber.i("Characteristic Notification enable success");

            BluetoothGattDescriptor descriptor =
                    characteristic.getDescriptor(UUID_CLIENT_CHARACTERISTIC_CONFIG);
            if (descriptor == null) {
                Timber.i("descriptor %s get failed",
                        UUID_CLIENT_CHARACTERISTIC_CONFIG);
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean b = gatt.writeDescriptor(descriptor);
            if (b) {
                Timber.i("descriptor %s write success",
                        UUID_CLIENT_CHARACTERISTIC_CONFIG);
            } else {
                Timber.i("descriptor %s write failed",
                        UUID_CLIENT_CHARACTERISTIC_CONFIG);
            }
            gatt.readCharacteristic(characteristic);
        } else {
            Timber.i("Characteristic Notification enable failed");
        }
    }

    @Override
    public void onDataReceive(BleDevice bleDevice, byte[] data) {
        // Fragments go to the device through receiveData. Listeners are called only once
        // isDataComplete reports true, and flushCache runs on the device before they see it.
        if (bleDevice instanceof ZenmeVoDevice) {
            ZenmeVoDevice zenmeVoDevice = (ZenmeVoDevice) bleDevice;
            zenmeVoDevice.receiveData(data);
            if (zenmeVoDevice.isDataComplete()) {
                zenmeVoDevice.flushCache();
                for (int i = 0; i < listeners.size(); i++) {
                    listeners.get(i).onDataReceive(zenmeVoDevice);
                }
            }
        }
    }

    @Override
    public BleDevice createNewDevice() {
        return new ZenmeVoDevice();
    }

    /**
     * Each callback runs inside the manager's scan or GATT callbacks. onScanStart and onScanStop
     * follow scanZenmeVoDevice and onDeviceFound, and the device-level calls follow connection
     * state and complete readings.
     */
    public interface ZenmevoDeviceListener {
        void onScanStart();

        void onScanStop();

        void onDeviceConnect(ZenmeVoDevice bleDevice);

        void onDeviceDisconnect(ZenmeVoDevice bleDevice);

        void onDataReceive(ZenmeVoDevice bleDevice);
    }
}
