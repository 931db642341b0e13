package com.zenmevo.gkdevice.ble;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeConvertor {
    /**
     * total counts seconds. The date is formatted in UTC, so 0 s shows as 00:00:00 in any zone.
     */
    public static String timeConvert(int total){
        Date date = new Date(total*1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return  simpleDateFormat.format(date);
    }
}
