/*
 * When created, the service registers its BluetoothMonitor binder as a listener on the shared
 * ZenmeVoDeviceManager, and clients drive scanning and connection through that binder. Each data
 * event first passes through updateDB, which maintains two stored DeviceInfo rows, and is then
 * forwarded to the client listeners. A row is uploaded through PatientController on the first
 * reading, whenever a reading lands at least one save period after the second row's timestamp, and
 * again from uploadLastOne on destroy or unbindService. The save period is read from a
 * shared-preference setting on each reading.
 */
package com.zenmevo.yppatient.services;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zenmevo.abase.Interface.IView;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.model.DeviceModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.linsh.utilseverywhere.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Bound service. It relays device events from ZenmeVoDeviceManager to the monitor's listeners,
 * keeps two stored DeviceInfo records and uploads readings through PatientController.
 */
public class BluetoothMonitorService extends Service implements IView{

    /**
     * getUpdatePeriod treats the stored value 0 as one hour and every other value as two hours.
     */
    public static final int ONCE_HOUR = 0;
    public static final int ONCE_TWO_HOURS = 1;
    /**
     * getUpdatePeriod, getFrequence and setFrequence all share this key; when it is absent, reads
     * return 1, which means the two-hour period.
     */
    public static final String DEVICE_SAVE_FREQUENCE = "SaveFrequenceManager.device_save_frequence";

    private BluetoothMonitor monitor;
    private ZenmeVoDeviceManager mDeviceManager;
    private PatientController controller;

    public BluetoothMonitorService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mDeviceManager = ZenmeVoDeviceManager.getInstance();
        monitor = new BluetoothMonitor();
        mDeviceManager.addListener(monitor);
        // The controller gets this service as its IView, and sendMessage below is empty, so upload
        // results are not acted on here.
        controller = new PatientController(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy drops the client listeners and disconnects the current device; once the field is
        // nulled, onBind would return null.
        monitor.destroy();
        monitor = null;
        mDeviceManager.clear();
        // The upload reads rows through DeviceModel and the user id through UserModel, not through
        // the monitor, so it still works after the monitor is gone.
        uploadLastOne();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        // This runs when this service itself unbinds from another service, not when clients unbind
        // from it.
        super.unbindService(conn);
        uploadLastOne();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Every client receives the same BluetoothMonitor, so listeners added by different clients
        // all get the same events.
        return monitor;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Stored 0 gives 3,600,000 ms; stored 1 (the default) or any other value gives 7,200,000 ms,
     * which fits in int arithmetic without overflow.
     */
    private long getUpdatePeriod() {
        int frequence = SharedPreferenceUtils.getInt(DEVICE_SAVE_FREQUENCE, 1);
        if (frequence == 0) {
            return 1000 * 60 * 60;
        } else {
            return 1000 * 60 * 60 * 2;
        }
    }

    private void uploadLastOne() {
        DeviceModel deviceModel = DeviceModel.getsInstance();
        List<DeviceInfo> lastTwoDeviceInfo = deviceModel.getLastTwoDeviceInfo();
        if (lastTwoDeviceInfo != null && lastTwoDeviceInfo.size() > 0) {
            DeviceInfo set = lastTwoDeviceInfo.get(0);
            // The first stored record is uploaded unless it equals the newest in-memory record
            // from the server.
            List<DeviceInfo> memery = deviceModel.getAllDeviceInfosFromMemery();
            if (memery.isEmpty() || !memery.get(0).equals(set)) {
                uploadData(set);
            }
        }
    }

    /**
     * Null readings are ignored. Row 0 is overwritten by every reading, while row 1 is rewritten,
     * together with row 0 and an upload, only once a reading is at least one period past row 1.
     * With a one-hour period and row 1 at 10:00, a reading at 10:40 updates only row 0, and one at
     * 11:05 rewrites both rows and uploads.
     */
    private void updateDB(ZenmeVoDevice deviceSata) {
        if (deviceSata != null) {
            DeviceModel deviceModel = DeviceModel.getsInstance();
            List<DeviceInfo> lastTwoDeviceInfo = deviceModel.getLastTwoDeviceInfo();
            if (lastTwoDeviceInfo == null || lastTwoDeviceInfo.size() == 0) {
                // 首次记录：同一份数据分别存为 id 1 和 id 2
                DeviceInfo set = new DeviceInfo();
                set.setData(deviceSata);
                set.setId(1L);
                deviceModel.saveDeviceInfo(set);
                set.setId(2L);
                deviceModel.saveDeviceInfo(set);
                // The very first reading is uploaded right away.
                uploadData(set);
                return;
            }
            // Once any rows exist, two are expected, as the first-reading branch saves both;
            // get(1) throws if only one is stored.
            DeviceInfo set = lastTwoDeviceInfo.get(0);
            DeviceInfo set0 = lastTwoDeviceInfo.get(1);
            long period = getUpdatePeriod();
            Timber.i("new msg Time:"+deviceSata.getLastUpdateTime()+" history time:"+set0.getLastUpdateTime()+" the differ:"+(deviceSata.getLastUpdateTime()-set0.getLastUpdateTime()));
            // Because row 1 changes only when an upload happens, this measures the time since the
            // last upload, so a steady stream of readings still uploads once per period.
            if (deviceSata.getLastUpdateTime() - set0.getLastUpdateTime() < period) {
                set.setData(deviceSata);
                deviceModel.saveDeviceInfo(set);
            } else {
                set0.setData(deviceSata);
                deviceModel.saveDeviceInfo(set0);
                set.setData(deviceSata);
                deviceModel.saveDeviceInfo(set);
                Timber.i("uploadData(renewOne);");
                uploadData(set);
            }
        }
    }

    /**
     * This binder is the manager's listener, fans events out to client listeners, and remembers
     * the device reported by the last connect.
     */
    public class BluetoothMonitor extends Binder implements ZenmeVoDeviceManager.ZenmevoDeviceListener {

        private ZenmeVoDevice device;
        /**
         * Listeners are called by index in the order added, and addListener skips any listener
         * already in the list by equals.
         */
        private List<ZenmeVoDeviceManager.ZenmevoDeviceListener> listenerList = new ArrayList<>();
        private boolean isConnect = false;

        /**
         * Only onDestroy calls this; it disconnects by MAC when a device is known and then forgets
         * the device.
         */
        private void destroy() {
            listenerList.clear();
            if (device != null) {
                mDeviceManager.disconnect(device.getMac());
            }
            device = null;
        }

        public BluetoothMonitor() {

        }

        /**
         * 获取连接状态
         */
        public int getConnectStatus() {
            return mDeviceManager.getConnectStatus();
        }

        public int getScanStatus() {
            return mDeviceManager.getScanStatus();
        }

        public ZenmeVoDevice getCurrentDeviceStuts() {
            return device;
        }

        /**
         * 开始尝试连接
         */
        public void startTryConnectDevice() {
            // Scanning passes the service as context; the connected device is only recorded later,
            // in onDeviceConnect.
            mDeviceManager.scanZenmeVoDevice(BluetoothMonitorService.this);
        }

        /**
         * 停止尝试连接
         */
        public void stopConnectDevice() {
            // The scan is stopped before the disconnect, and the device is then forgotten, so
            // reset and getCurrentDeviceStuts see null afterwards.
            mDeviceManager.stopLeScan();
            if (device != null) {
                mDeviceManager.disconnect(device.getMac());
            }
            device = null;
        }

        /**
         * 重置当前设备
         */
        public void reset() {
            if (device != null) {
                mDeviceManager.reset(device.getMac());
            }
        }

        protected ZenmeVoDevice getDevice() {
            return device;
        }

        public int getFrequence() {
            return SharedPreferenceUtils.getInt(DEVICE_SAVE_FREQUENCE, 1);
        }

        /**
         * This only stores the index; the next updateDB call reads it through getUpdatePeriod, and
         * no timer is restarted.
         */
        public void setFrequence(int index) {
            SharedPreferenceUtils.putInt(DEVICE_SAVE_FREQUENCE, index);
        }

        public void addListener(ZenmeVoDeviceManager.ZenmevoDeviceListener listener) {
            if (!listenerList.contains(listener)) {
                listenerList.add(listener);
            }
        }

        public void removeListener(ZenmeVoDeviceManager.ZenmevoDeviceListener listener) {
            listenerList.remove(listener);
        }

        @Override
        public void onDataReceive(ZenmeVoDevice deviceData) {
            // The reading is stored, and possibly uploaded, before any listener sees it.
            updateDB(deviceData);
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onDataReceive(deviceData);
            }
        }

        @Override
        public void onDeviceConnect(ZenmeVoDevice deviceData) {
            // Only a connect event sets device; onDeviceDisconnect leaves it set, so
            // getCurrentDeviceStuts can still return it after a disconnect.
            device = deviceData;
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onDeviceConnect(deviceData);
            }
        }

        @Override
        public void onDeviceDisconnect(ZenmeVoDevice deviceData) {
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onDeviceDisconnect(deviceData);
            }
        }

        @Override
        public void onScanStart() {
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onScanStart();
            }
        }

        @Override
        public void onScanStop() {
            for (int i = 0; i < listenerList.size(); i++) {
                listenerList.get(i).onScanStop();
            }
        }

    }

    /**
     * Builds a Bundle from the DeviceInfo's MAC, counts and durations plus the current user's id,
     * with the fixed device type "gk_ble", and hands it to the controller for UPLOAD_DEVICE_DATA.
     */
    private void uploadData(DeviceInfo set) {
        Bundle param = new Bundle();
        // A user must be logged in, because getUserInfo() is dereferenced without a check.
        ServerParamKeys.UPLOAD_DEVICE_DATA.CLIENT_ID.put(param, UserModel.getsInstance().getUserInfo().getUserId());
        ServerParamKeys.UPLOAD_DEVICE_DATA.DEVICE_MAC.put(param, set.getMac());
        ServerParamKeys.UPLOAD_DEVICE_DATA.DEVICE_TYPE.put(param, "gk_ble");

        ServerParamKeys.UPLOAD_DEVICE_DATA.LOOK_FRONT_COUNT.put(param, set.getLookFrontCount());
        ServerParamKeys.UPLOAD_DEVICE_DATA.LOOK_FRONT_TIME.put(param, set.getLookFront());
        ServerParamKeys.UPLOAD_DEVICE_DATA.LOW_HEAD_30_COUNT.put(param, set.getLowHeadOver30degreeCount());
        ServerParamKeys.UPLOAD_DEVICE_DATA.LOW_HEAD_30_TIME.put(param, set.getLowHeadOver30degree());
        ServerParamKeys.UPLOAD_DEVICE_DATA.LOW_HEAD_COUNT.put(param, set.getLowHeadCount());
        ServerParamKeys.UPLOAD_DEVICE_DATA.LOW_HEAD_TIME.put(param, set.getLowHead());
        ServerParamKeys.UPLOAD_DEVICE_DATA.RISE_HEAD_COUNT.put(param, set.getRaiseHeadCount());
        ServerParamKeys.UPLOAD_DEVICE_DATA.RISE_HEAD_TIME.put(param, set.getRaiseHead());
        controller.processCommand(ServerUrl.UPLOAD_DEVICE_DATA,param);
    }

    @Override
    public void sendMessage(int what, Bundle data) {

    }
}
