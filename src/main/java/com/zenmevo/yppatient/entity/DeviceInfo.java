/*
 * Holds one user's head-posture times and counts for one device, and moves them between three
 * forms: JSON through the Gson SerializedName keys, the device_info table through DeviceInfoDao,
 * and ZenmeVoDevice through setData and getZenmeVoDevice. setData and update both take the user id
 * from UserModel's singleton rather than from their argument. getMac normalizes the stored
 * address. Because the DAO, equals and hashCode all read it through that getter, addresses
 * differing only by colons or by characters past the twelfth are saved and compared as the same
 * value.
 */
package com.zenmevo.yppatient.entity;

import com.google.gson.annotations.SerializedName;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.yppatient.model.UserModel;

/**
 * Entity mapped to table "device_info".
 */
public class DeviceInfo {

    /**
     * JSON keys here, column names in DeviceInfoDao.Properties and the field names are three
     * separate namings; changing one of them does not change the other two.
     */
    @SerializedName("clientId")
    private Long userId;
    @SerializedName("deviceMac")
    private String mac;
    @SerializedName("lowheadTime")
    private int lowHead;//低头
    @SerializedName("lowhead30Time")
    private int lowHeadOver30degree;//低头过度
    @SerializedName("riseheadTime")
    private int raiseHead;//抬头
    @SerializedName("flatviewTime")
    private int lookFront;//平视
    @SerializedName("lowheadCount")
    private int lowHeadCount; //低头姿态次数
    @SerializedName("lowhead30Count")
    private int lowHeadOver30degreeCount;//低头过度姿态次数
    @SerializedName("riseheadCount")
    private int raiseHeadCount; //抬头姿态次数
    @SerializedName("flatviewCount")
    private int lookFrontCount;//平视姿态次数
    /**
     * Filled by setData, update and the DAO, but left out of equals and hashCode, so two records
     * that differ only in this time compare equal.
     */
    @SerializedName("createDate")
    private long lastUpdateTime;//时间戳

    /**
     * Database key; it has no SerializedName, so Gson uses the field name "id" for it. It stays
     * null until the DAO inserts the row and writes the new row id back.
     */
    private Long id;

    /**
     * Argument order follows the table columns, with id first, unlike the field order above;
     * DeviceInfoDao.readEntity passes cursor values in exactly this order.
     */
    public DeviceInfo(Long id, Long userId, String mac, int lowHead, int lowHeadOver30degree, int raiseHead, int lookFront, int lowHeadCount, int lowHeadOver30degreeCount, int raiseHeadCount, int lookFrontCount, long lastUpdateTime) {
        this.id = id;
        this.userId = userId;
        this.mac = mac;
        this.lowHead = lowHead;
        this.lowHeadOver30degree = lowHeadOver30degree;
        this.raiseHead = raiseHead;
        this.lookFront = lookFront;
        this.lowHeadCount = lowHeadCount;
        this.lowHeadOver30degreeCount = lowHeadOver30degreeCount;
        this.raiseHeadCount = raiseHeadCount;
        this.lookFrontCount = lookFrontCount;
        this.lastUpdateTime = lastUpdateTime;
    }
    /**
     * Builds an empty record that setData, update or the setters then fill.
     */
    public DeviceInfo(){

    }
    public Long getId() {
        return id;
    }

    /**
     * Primitive overload: a long argument, such as the one DeviceInfoDao.updateKeyAfterInsert
     * passes, picks this exact match over setId(Long); it cannot take null.
     */
    public void setId(long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }
    /**
     * Primitive overload; the boxed setUserId(Long) further down is the one that accepts null.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    // colons removed, cut to at most 12 characters
    public String getMac() {
        // A null address stays null, and the DAO then leaves the mac column NULL.
        if (mac == null) {
            return null;
        }
        // Example: "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", exactly 12 characters, so the cut
        // below leaves it as is; a 14-character colon-free value keeps only its first 12.
        String mMac = mac.replace(":","");
        if(mMac.length()>12){
            mMac = mMac.substring(0,12);
        }
        return mMac;
    }

    /**
     * Stores the raw value; normalization happens only when read, and a row loaded from the
     * database already holds the normalized form because bindValues wrote it through getMac.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getLowHead() {
        return lowHead;
    }

    public void setLowHead(int lowHead) {
        this.lowHead = lowHead;
    }

    public int getLowHeadOver30degree() {
        return lowHeadOver30degree;
    }

    public void setLowHeadOver30degree(int lowHeadOver30degree) {
        this.lowHeadOver30degree = lowHeadOver30degree;
    }

    public int getRaiseHead() {
        return raiseHead;
    }

    public void setRaiseHead(int raiseHead) {
        this.raiseHead = raiseHead;
    }

    public int getLookFront() {
        return lookFront;
    }

    public void setLookFront(int lookFront) {
        this.lookFront = lookFront;
    }
    public int getLowHeadCount() {
        return lowHeadCount;
    }

    public void setLowHeadCount(int lowHeadCount) {
        this.lowHeadCount = lowHeadCount;
    }

    public int getLowHeadOver30degreeCount() {
        return lowHeadOver30degreeCount;
    }

    public void setLowHeadOver30degreeCount(int lowHeadOver30degreeCount) {
        this.lowHeadOver30degreeCount = lowHeadOver30degreeCount;
    }

    public int getRaiseHeadCount() {
        return raiseHeadCount;
    }

    public void setRaiseHeadCount(int raiseHeadCount) {
        this.raiseHeadCount = raiseHeadCount;
    }

    public int getLookFrontCount() {
        return lookFrontCount;
    }

    public void setLookFrontCount(int lookFrontCount) {
        this.lookFrontCount = lookFrontCount;
    }
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Overwrites every field except id from the device reading; UserModel's user info must be set,
     * since a null getUserInfo() makes this line throw NullPointerException. The mac is stored raw
     * here and only normalized on read.
     */
    public void setData(ZenmeVoDevice zenmeVoDevice){
        userId = UserModel.getsInstance().getUserInfo().getUserId();
        mac = zenmeVoDevice.getMac();
        lowHead = zenmeVoDevice.getLowHead();
        lowHeadOver30degree = zenmeVoDevice.getLowHeadOver30degree();
        raiseHead = zenmeVoDevice.getRaiseHead();
        lookFront = zenmeVoDevice.getLookFront();
        lowHeadCount = zenmeVoDevice.getLowHeadCount();
        lowHeadOver30degreeCount = zenmeVoDevice.getLowHeadOver30degreeCount();
        raiseHeadCount = zenmeVoDevice.getRaiseHeadCount();
        lookFrontCount = zenmeVoDevice.getLookFrontCount();
        lastUpdateTime = zenmeVoDevice.getLastUpdateTime();

    }
    /**
     * Copies the other record's readings into this one while keeping this record's id, so a later
     * DAO update targets this record's row; userId again comes from UserModel, not from
     * deviceInfo, and mac arrives already normalized.
     */
    public void update(DeviceInfo deviceInfo){
        userId = UserModel.getsInstance().getUserInfo().getUserId();
        mac = deviceInfo.getMac();
        lowHead = deviceInfo.getLowHead();
        lowHeadOver30degree = deviceInfo.getLowHeadOver30degree();
        raiseHead = deviceInfo.getRaiseHead();
        lookFront = deviceInfo.getLookFront();
        lowHeadCount = deviceInfo.getLowHeadCount();
        lowHeadOver30degreeCount = deviceInfo.getLowHeadOver30degreeCount();
        raiseHeadCount = deviceInfo.getRaiseHeadCount();
        lookFrontCount = deviceInfo.getLookFrontCount();
        lastUpdateTime = deviceInfo.getLastUpdateTime();
    }
    /**
     * Builds a fresh device object carrying only the posture times, counts and update time; mac
     * and userId are not set on it.
     */
    public ZenmeVoDevice getZenmeVoDevice(){
        ZenmeVoDevice zenmeVoDevice = new ZenmeVoDevice();
        zenmeVoDevice.setLastUpdateTime(getLastUpdateTime());
        zenmeVoDevice.setLookFront(getLookFront());
        zenmeVoDevice.setLookFrontCount(getLookFrontCount());
        zenmeVoDevice.setLowHead(getLowHead());
        zenmeVoDevice.setLowHeadCount(getLowHeadCount());
        zenmeVoDevice.setLowHeadOver30degree(getLowHeadOver30degree());
        zenmeVoDevice.setLowHeadOver30degreeCount(getLowHeadOver30degreeCount());
        zenmeVoDevice.setRaiseHead(getRaiseHead());
        zenmeVoDevice.setRaiseHeadCount(getRaiseHeadCount());
        return zenmeVoDevice;
    }
    /**
     * Boxed overload used by DeviceInfoDao.readEntity, whose nullable cursor value makes the
     * argument a Long; passing null leaves the record without a key, and DeviceInfoDao.hasKey then
     * returns false.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
    /**
     * Compares the eight posture values, userId and the normalized mac; id and lastUpdateTime are
     * ignored, so a saved row and an unsaved copy of the same readings are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceInfo that = (DeviceInfo) o;

        if (getLowHead() != that.getLowHead()) return false;
        if (getLowHeadOver30degree() != that.getLowHeadOver30degree()) return false;
        if (getRaiseHead() != that.getRaiseHead()) return false;
        if (getLookFront() != that.getLookFront()) return false;
        if (getLowHeadCount() != that.getLowHeadCount()) return false;
        if (getLowHeadOver30degreeCount() != that.getLowHeadOver30degreeCount()) return false;
        if (getRaiseHeadCount() != that.getRaiseHeadCount()) return false;
        if (getLookFrontCount() != that.getLookFrontCount()) return false;
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null)
            return false;
        return getMac() != null ? getMac().equals(that.getMac()) : that.getMac() == null;

    }

    /**
     * Combines the same fields as equals, in the same order, by multiplying by 31 and adding, so
     * equal records get equal hashes; a field added to one of the two methods has to be added to
     * the other.
     */
    @Override
    public int hashCode() {
        int result = getLowHead();
        result = 31 * result + getLowHeadOver30degree();
        result = 31 * result + getRaiseHead();
        result = 31 * result + getLookFront();
        result = 31 * result + getLowHeadCount();
        result = 31 * result + getLowHeadOver30degreeCount();
        result = 31 * result + getRaiseHeadCount();
        result = 31 * result + getLookFrontCount();
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        result = 31 * result + (getMac() != null ? getMac().hashCode() : 0);
        return result;
    }

}
