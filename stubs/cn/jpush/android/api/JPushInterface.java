// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served by Maven Central): plain, only tracks whether push runs.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean sDebug, sStopped = true;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }
}
