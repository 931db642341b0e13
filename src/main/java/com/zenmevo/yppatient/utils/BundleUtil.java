/*
 * Stores one boxed value in a Bundle by checking its runtime type and reports whether it was
 * stored.
 */
package com.zenmevo.yppatient.utils;

import android.os.Bundle;

public class BundleUtil {

    /**
     * Handles String, Integer, Byte, Float, Short and Long only; null or any other type, such as
     * Boolean or Double, returns false and leaves the bundle unchanged.
     */
    public static boolean put(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        }  else if (value instanceof Byte) {
            bundle.putByte(key, (Byte) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Short) {
            bundle.putShort(key, (Short) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else {
            return false;
        }
        return true;
    }
}
