/*
 * Holds the signed-in user's profile in a one-row greenDAO table plus a few in-memory values.
 * getUserInfo reads the first stored row, or builds a guest profile when the table is empty.
 * saveUserInfo and saveCache replace the table contents with one row; saveCache uses the profile
 * staged by cacheUserInfo, so that call must come first. A missing yp code is filled with a
 * default before the insert. The bind phone and local head picture path live only in memory.
 */
package com.zenmevo.yppatient.model;

import com.zenmevo.abase.model.BaseModel;
import com.zenmevo.abase.util.ObserverUtil;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.entity.UserInfoDao;
import com.zenmevo.yppatient.helper.DBHelper;

import java.util.List;

public class UserModel extends BaseModel {
    private static UserModel sInstance = new UserModel();
    /**
     * Last value returned by getUserInfo, reloaded from the database on each call.
     */
    private UserInfo userInfo;
    /**
     * Profile staged by cacheUserInfo and written by saveCache.
     */
    private UserInfo tempInfo;
    private String bindPhone;

    public static UserModel getsInstance() {
        return sInstance;
    }

    /**
     * 初始化用户对象
     *
     * @return 游客用户
     */
    public UserInfo guestUserInfo() {
        UserInfo guestInfo = new UserInfo();
        guestInfo.setNickname("游客");
        guestInfo.setUserId(-1000L);
        guestInfo.setPhone("00000000000");
        guestInfo.setGender(1);
        guestInfo.setToken("U0000");
        return guestInfo;
    }

    public UserInfo getUserInfo() {
        List<UserInfo> list = DBHelper.getDBHelper().getSession().getUserInfoDao().queryBuilder().list();
        if (list.size() > 0) {
            userInfo = list.get(0);
        } else {
            userInfo = guestUserInfo();//初始化用户
        }
        return userInfo;
    }

    public void saveUserInfo(int what, UserInfo userInfo) {
        UserInfoDao userInfoDao = DBHelper.getDBHelper().getSession().getUserInfoDao();
        // Clearing the table first keeps it to one row, so getUserInfo reads this user.
        userInfoDao.deleteAll();
        if (userInfo.getYpCode() == null) {
            userInfo.setYpCode("1111111");
        }
        userInfoDao.insert(userInfo);
        ObserverUtil.notifyObserver(UserModel.this, what, 2);
    }

    /**
     * 缓存用户信息
     * @param userInfo
     */
    public void cacheUserInfo(UserInfo userInfo){
            tempInfo=userInfo;
    }

    /**
     * 缓存入库
     */
    public void saveCache() {
        UserInfoDao userInfoDao = DBHelper.getDBHelper().getSession().getUserInfoDao();
        // Same delete-then-insert as saveUserInfo, but with no observer notification.
        userInfoDao.deleteAll();
        if (tempInfo != null && tempInfo.getYpCode() == null) {
            tempInfo.setYpCode("1111111");
        }
        userInfoDao.insert(tempInfo);
    }

    public void clear() {
        DBHelper.getDBHelper().getSession().getUserInfoDao().deleteAll();
    }

    private String localHeadPic = null;

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public String getLocalHeadPic() {
        if (null == localHeadPic) {
            // An unset path becomes an empty string and is kept, so this getter never returns
            // null.
            localHeadPic = "";
        }
        return localHeadPic;
    }

    public void setLocalHeadPic(String localHeadPic) {
        this.localHeadPic = localHeadPic;
    }
}
