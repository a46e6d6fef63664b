/*
 * Stores values in the private "rx_ble_data" preferences file. put picks the typed setter from the
 * value's runtime class, and get picks the typed getter from the default value's class. Any other
 * type, such as a Double, is kept as its toString text.
 */
package com.aldemex.rxbluetooth.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 门禁蓝牙模块的本地存储：按默认值的类型读写 String、Integer、Boolean、Long、Float
 */
public class RxBleSpUtils {

    private static final String FILE_NAME = "rx_ble_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // A null value goes to putString, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes the file in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // The default must have the type the key was stored with; reading a string-stored key
        // through an Integer default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void clear(Context context) {
        // Removes every key of this file only.
        sp(context).edit().clear().apply();
    }
}
