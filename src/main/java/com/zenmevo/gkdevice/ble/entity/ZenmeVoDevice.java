/*
 * Reassembles one 37-byte status frame from two BLE notifications and decodes it into head-posture
 * times, counts and battery level. receiveData copies a 20-byte packet starting with '<' into
 * cache bytes 0–19, and a 17-byte packet ending with '>' into bytes 20–36; only the second one
 * sets the completion flag. Callers check isDataComplete and then call flushCache, which runs
 * setData on the cache and clears the flag. Fields are unsigned big-endian at fixed offsets, and
 * bytesCheck verifies the XOR checksum held at byte 35.
 */
package com.zenmevo.gkdevice.ble.entity;

public class ZenmeVoDevice extends BleDevice{
    public static final int STATUS_BYTES_LENGTH = 37;//设备一次返回的数据长度，不一定是这么长。
    public static final String DEVICE_TYPE = "gk_ble";

    /**
     * Fills only the readings with fixed values; address, name, RSSI, GATT handle and timestamp
     * stay unset.
     */
    public static ZenmeVoDevice getTestDevice(){
        ZenmeVoDevice device = new ZenmeVoDevice();
        device.lookFront = 0;
        device.lowHead = 2000;
        device.lowHeadOver30degree = 3500;
        device.raiseHead = 8511;
        device.battery = 56;
        device.lookFrontCount = 50;
        device.lowHeadCount = 5;
        device.lowHeadOver30degreeCount = 32;
        device.raiseHeadCount = 15;
        return device;
    }
    /**
     * receiveData writes up to index 36, so any buffer passed to setDataCache must hold at least
     * 37 bytes.
     */
    private byte[] dataCache = new byte[STATUS_BYTES_LENGTH];
    private boolean isDataComplete = false;

    /**
     * 接收
     * @param data
     */
    public void receiveData(byte[] data){
        // A packet of any other length, or one without its marker, is ignored. The head packet
        // clears the flag so that an older tail is not taken as complete. The tail sets the flag
        // whatever the head state, so bytes 0–19 are then whatever the latest head packet left in
        // the cache, if any.
        if(data.length == 20 &&  data[0] == '<' ){
            System.arraycopy(data,0,dataCache,0,20);
            isDataComplete = false;
        }
        if(data.length == 17 && data[16] == '>'){
            System.arraycopy(data,0,dataCache,20,17);
            isDataComplete = true;
        }
    }

    public boolean isDataComplete(){
        return isDataComplete;
    }

    /**
     * Decodes the cache without calling bytesCheck, then resets the flag so the same frame is not
     * flushed again on the next completeness check.
     */
    public void flushCache(){
        setData(dataCache);
        isDataComplete = false;
    }

    public void setData(byte[] data){
        // Offsets follow the frame: byte 0 is '<', 1–16 hold four 4-byte times, 17–32 four 4-byte
        // counts, and 33–34 the battery. Times are integer-divided by 125, so bytes 00 00 01 F4
        // give 500 and then 4, with any remainder dropped. An array shorter than 35 bytes throws
        // ArrayIndexOutOfBoundsException.
        lowHead                    = getValue(data,1,4) / 125;
        lowHeadOver30degree        = getValue(data,5,4) / 125;
        raiseHead                  = getValue(data,9,4) / 125;
        lookFront                  = getValue(data,13,4) / 125;
        lowHeadCount               = getValue(data,17,4);
        lowHeadOver30degreeCount   = getValue(data,21,4);
        raiseHeadCount             = getValue(data,25,4);
        lookFrontCount             = getValue(data,29,4);
        battery                    = getValue(data,33,2);
        lastUpdateTime = System.currentTimeMillis();
    }

    /**
     * Any length other than 37 returns false. Otherwise it compares the unsigned byte before the
     * last with the XOR of every byte between the first and that checksum byte.
     */
    public static boolean bytesCheck(byte[] bytes){
        if(bytes.length != ZenmeVoDevice.STATUS_BYTES_LENGTH){
            return false;
        }

        int checkSum    = (int)(bytes[bytes.length-2] & 0xFF);
        int targetSum   = 0;
        for (int i = 1; i < bytes.length-2; i++){
            targetSum ^= (int)(bytes[i] & 0xFF);
        }

        return checkSum == targetSum;
    }

    /**
     * Builds an unsigned big-endian number by shifting left 8 bits per byte; for example, 0x01
     * then 0x02 gives 258. With len 4 and a first byte of 0x80 or more, the result overflows into
     * a negative int.
     */
    public int getValue(byte[] bytes,int offset,int len){
        int val = 0;
        for (int i =offset; i < offset + len; i++){
            val = val << 8;
            val += (int)(bytes[i] & 0xFF);
        }
        return val;
    }

    /**
     * Copies only the readings and the timestamp; this object's address, name, RSSI, GATT handle,
     * online flag and receive cache are kept.
     */
    public void setData(ZenmeVoDevice device){
        this.lowHead                    = device.getLowHead();
        this.lowHeadOver30degree        = device.getLowHeadOver30degree();
        this.raiseHead                  = device.getRaiseHead();
        this.lookFront                  = device.getLookFront();
        this.lowHeadCount               = device.getLowHeadCount();
        this.lowHeadOver30degreeCount   = device.getLowHeadOver30degreeCount();
        this.raiseHeadCount             = device.getRaiseHeadCount();
        this.lookFrontCount             = device.getLookFrontCount();
        this.battery                    = device.getBattery();
        this.lastUpdateTime             = device.getLastUpdateTime();
    }
    public int getLowHead() {
        return lowHead;
    }
    public int getLowHeadOver30degree() {
        return lowHeadOver30degree;
    }
    public int getRaiseHead() {
        return raiseHead;
    }
    public int getLookFront() {
        return lookFront;
    }
    public int getLowHeadCount() {
        return lowHeadCount;
    }
    public int getLowHeadOver30degreeCount() {
        return lowHeadOver30degreeCount;
    }
    public int getRaiseHeadCount() {
        return raiseHeadCount;
    }
    public int getLookFrontCount() {
        return lookFrontCount;
    }
    public int getBattery() {
        return battery;
    }

    public long getLastUpdateTime(){
        return lastUpdateTime;
    }

    @Override
    public boolean getIsOnline() {
        return super.getIsOnline();
    }

    public void setLowHead(int lowHead) {
        this.lowHead = lowHead;
    }

    public void setLowHeadOver30degree(int lowHeadOver30degree) {
        this.lowHeadOver30degree = lowHeadOver30degree;
    }

    public void setRaiseHead(int raiseHead) {
        this.raiseHead = raiseHead;
    }

    public void setLookFront(int lookFront) {
        this.lookFront = lookFront;
    }

    public void setLowHeadCount(int lowHeadCount) {
        this.lowHeadCount = lowHeadCount;
    }

    public void setLowHeadOver30degreeCount(int lowHeadOver30degreeCount) {
        this.lowHeadOver30degreeCount = lowHeadOver30degreeCount;
    }

    public void setRaiseHeadCount(int raiseHeadCount) {
        this.raiseHeadCount = raiseHeadCount;
    }

    public void setLookFrontCount(int lookFrontCount) {
        this.lookFrontCount = lookFrontCount;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setDataCache(byte[] dataCache) {
        this.dataCache = dataCache;
    }

    public void setDataComplete(boolean dataComplete) {
        isDataComplete = dataComplete;
    }

    /**
     * Times hold the value after division by 125; counts and battery hold the raw field values.
     */
    private int lowHead                    ;
    private int lowHeadOver30degree        ;
    private int raiseHead                  ;
    private int lookFront                  ;
    private int lowHeadCount               ;
    private int lowHeadOver30degreeCount   ;
    private int raiseHeadCount             ;
    private int lookFrontCount             ;
    private int battery                    ;


    private long lastUpdateTime;
}
