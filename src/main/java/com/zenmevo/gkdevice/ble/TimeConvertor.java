package com.zenmevo.gkdevice.ble;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeConvertor {
    /**
     * total counts seconds. The date is formatted in the device's default time zone.
     */
    public static String timeConvert(int total){
        Date date = new Date(total*1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return  simpleDateFormat.format(date);
    }
}
