// Stand-in for com.umeng.socialize.utils.Log (Umeng share SDK, not served by Maven Central).
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
