// Stand-in for com.linsh.utilseverywhere.SharedPreferenceUtils (Utils-Everywhere, not served by Maven Central).
package com.linsh.utilseverywhere;

import android.content.Context;
import android.content.SharedPreferences;

/** Values in one private preference file of the app context given to {@link Utils#init}. */
public class SharedPreferenceUtils {
    private static SharedPreferences sp() {
        return Utils.sContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
