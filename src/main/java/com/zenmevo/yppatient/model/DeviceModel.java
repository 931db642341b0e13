/*
 * Keeps a user's device binding records in two places: an in-memory list filled page by page and a
 * greenDAO table keyed by user id. Both update methods append a page, clearing first when the
 * update came from a pull refresh. They then notify this model's observers with code 2 and a
 * bundle carrying the has-more flag. Readers either take the memory list, sorted newest first by
 * last update time, or query the table for the current user. Most database methods return null, an
 * empty list or nothing when there is no user or the database helper has not been initialised.
 */
package com.zenmevo.yppatient.model;

import android.os.Bundle;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.entity.DeviceInfoDao;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.helper.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeviceModel extends BaseModel{
    
    /**
     * Created eagerly, so every caller of getsInstance shares one list.
     */
    private static DeviceModel sInstance = new DeviceModel();
    private List<DeviceInfo> deviceInfosInMemery;
    
    public static DeviceModel getsInstance() {
        return sInstance;
    }
    
    private DeviceModel() {
        deviceInfosInMemery = new ArrayList<>();
    }
    
    /**
     * Example: a pull refresh with 10 items leaves exactly those 10, and a later load-more of 10
     * grows the list to 20. The has-more flag goes to observers under the
     * AppController.IS_HAS_MORE key.
     */
    public void updateDeviceInfosInMemery(int initCode, List<DeviceInfo> arrayList, boolean isHasMore, boolean isTriggerByPull) {
        if (isTriggerByPull) {
            deviceInfosInMemery.clear();
        }
        deviceInfosInMemery.addAll(arrayList);
        Bundle bundle = new Bundle();
        bundle.putBoolean("AppController.IS_HAS_MORE", isHasMore);
        ObserverUtil.notifyObserver(this,initCode,2, bundle);
    }
    
    public void updateDeviceInfosInDb(int initCode, List<DeviceInfo> arrayList, boolean isHasMore, boolean isTriggerByPull) {
        UserInfo userInfo = UserModel.getsInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        DBHelper dbHelper = DBHelper.getDBHelper();
        if (dbHelper == null) {
            return;
        }
        DeviceInfoDao deviceInfoDao = dbHelper.getSession().getDeviceInfoDao();
        
        if (isTriggerByPull) {//下拉刷新
            //清空数据库中当前用户所有的绑定记录
            deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userInfo.getUserId())).buildDelete().executeDeleteWithoutDetachingEntities();
        }
        //筛选出来userId是本用户的deviceInfo对象 保存到数据库
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        // Entries whose user id is zero or negative are dropped before saving.
        for (DeviceInfo deviceInfo : arrayList) {
            if(deviceInfo.getUserId()>0){
                deviceInfos.add(deviceInfo);
            }
        }
        // insertOrReplace overwrites a row with the same key, so a record received again on a
        // load-more replaces its stored copy instead of adding a second one.
        deviceInfoDao.insertOrReplaceInTx(deviceInfos);
        //通知当前的obserber

        Bundle bundle = new Bundle();
        bundle.putBoolean("AppController.IS_HAS_MORE", isHasMore);
        ObserverUtil.notifyObserver(this,initCode,2, bundle);

    }
    
    /**
     * 获取上一次的与本次 最新的两条绑定记录
     */
    public List<DeviceInfo> getLastTwoDeviceInfo() {
        UserInfo userInfo = UserModel.getsInstance().getUserInfo();
        if (userInfo == null) {
            return null;
        }
        DBHelper dbHelper = DBHelper.getDBHelper();
        if (dbHelper == null) {
            return null;
        }
        DeviceInfoDao deviceInfoDao = dbHelper.getSession().getDeviceInfoDao();
        
        // Ordering by id descending and limiting to 2 returns the user's two largest ids, largest
        // first; fewer rows come back when the user has fewer.
        return deviceInfoDao.queryBuilder().where(
                DeviceInfoDao.Properties.UserId.eq(userInfo.getUserId()))
                .orderDesc(DeviceInfoDao.Properties.Id).limit(2).list();
    }
    
    /**
     * Writes the record as given, with no user check; an existing row with the same key is
     * replaced.
     */
    public void saveDeviceInfo(DeviceInfo deviceInfo) {
        if (deviceInfo == null) return;
        DBHelper dbHelper = DBHelper.getDBHelper();
        if (dbHelper == null) {
            return;
        }
        DeviceInfoDao deviceInfoDao = dbHelper.getSession().getDeviceInfoDao();
        deviceInfoDao.insertOrReplace(deviceInfo);
    }
    
    /**
     * Sorts the shared list in place and returns that same list, so callers see later updates and
     * any change they make alters the model's list.
     */
    public List<DeviceInfo> getAllDeviceInfosFromMemery() {
        Collections.sort(deviceInfosInMemery, new DeviceTemeComparator());
        return deviceInfosInMemery;
    }
    
    public List<DeviceInfo> getAllDeviceInfosFromDb() {
        List<DeviceInfo> arrayList = new ArrayList<>();
        UserInfo userInfo = UserModel.getsInstance().getUserInfo();
        if (userInfo == null) {
            return arrayList;
        }
        DBHelper dbHelper = DBHelper.getDBHelper();
        if (dbHelper == null) {
            return arrayList;
        }
        DeviceInfoDao deviceInfoDao = dbHelper.getSession().getDeviceInfoDao();
        return deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.UserId.eq(userInfo.getUserId()))
                .orderDesc(DeviceInfoDao.Properties.LastUpdateTime)
                .list();
    }
    
    /**
     * Looks in the memory list first and falls back to loading the row from the database by
     * primary key.
     */
    public DeviceInfo getDeviceInfoById(Long deviceInfoId) {
        for (DeviceInfo deviceInfo : deviceInfosInMemery) {
            if (deviceInfo.getId().equals(deviceInfoId)) return deviceInfo;
        }
        return DBHelper.getDBHelper().getSession().getDeviceInfoDao().load(deviceInfoId);
    }
    
    //按时间降序排列
    class DeviceTemeComparator implements Comparator<DeviceInfo> {
        
        @Override
        public int compare(DeviceInfo lhs, DeviceInfo rhs) {
            // Returns 1 when lhs is older so newer times come first; for example, times 5 and 9
            // sort as 9, 5.
            if (lhs.getLastUpdateTime() < rhs.getLastUpdateTime()) {
                return 1;
            }else if (lhs.getLastUpdateTime() == rhs.getLastUpdateTime()) {
                return 0;
            }
            return -1;
        }
    }
}
