/*
 * Wraps one SharedPreferences file per name and caches a wrapper for each name in a static map, so
 * every lookup of the same name returns the same object. A blank or null name maps to the
 * "vkSpUtils" file, which getDefault uses; getForCurrentUser uses the logged-in user id as the
 * file name. Writers ending in 3 store with apply, while those ending in 2 take a sync flag that
 * switches to a blocking commit; remove2 and remove3 reverse that naming. Readers fall back to a
 * given default, or to an empty string, -1 or false.
 */
package com.aldemex.activity.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.util.LoginUserIdUtil;

import java.util.Map;

/**
 * <pre>
 *     desc  : SharedPreferences 工具类
 *     note  : 每次 put 操作默认异步提交，
 *             如要确保数据准确性可使用带 sync 参数的方法并传入 true，将同步提交
 * </pre>
 */
@SuppressLint("ApplySharedPref")
public final class VkSPUtils {

    private static SimpleArrayMap<String, VkSPUtils> instances = new SimpleArrayMap<>();

    private SharedPreferences prefs;

    public static VkSPUtils getDefault() {
        return obtain("");
    }

    public static VkSPUtils getInstance(String spName) {
        return obtain(spName);
    }

    public static VkSPUtils getForCurrentUser(){
        return getInstance(LoginUserIdUtil.getUserId());
    }

    public static VkSPUtils obtain(String spName) {
        // Null, empty and whitespace-only names all share the default file, including a blank user
        // id from getForCurrentUser.
        if (isBlank(spName)) spName = "vkSpUtils";
        VkSPUtils spExample = instances.get(spName);
        if (spExample == null) {
            spExample = new VkSPUtils(spName);
            instances.put(spName, spExample);
        }
        return spExample;
    }

    private VkSPUtils(String spName) {
        // Opens the file in private mode through the library's application context, so an instance
        // can be created without any Activity.
        prefs = LibApplication.getInstance().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString3(@NonNull final String key, @NonNull final String value) {
        putString2(key,value,false);
    }

    public void putString2(@NonNull final String key, @NonNull final String value, boolean sync) {
        if(sync){
            // commit writes to disk before returning, while apply returns at once and writes in
            // the background. Each put opens its own editor, so values are saved one key at a
            // time.
            prefs.edit().putString(key, value).commit();
        }else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    public String getString(@NonNull final String key, @NonNull final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putInt3(@NonNull final String key, final int value) {
        putInt2(key,value,false);
    }

    public void putInt2(@NonNull final String key, final int value, boolean sync) {
        if(sync){
            prefs.edit().putInt(key, value).commit();
        }else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public int getInt(@NonNull final String key, final int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong3(@NonNull final String key, final long value) {
        putLong2(key,value,false);
    }

    public void putLong2(@NonNull final String key, final long value, boolean sync) {
        if(sync){
            prefs.edit().putLong(key, value).commit();
        }else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public long getLong(@NonNull final String key) {
        // Missing keys read as -1 here, not 0.
        return getLong(key, -1L);
    }

    public long getLong(@NonNull final String key, final long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putBoolean3(@NonNull final String key, final boolean value) {
        putBoolean2(key,value,false);
    }

    public void putBoolean2(@NonNull final String key, final boolean value, boolean sync) {
        if(sync){
            prefs.edit().putBoolean(key, value).commit();
        }else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove2(@NonNull final String key) {
        remove3(key,false);
    }

    public void remove3(@NonNull final String key, boolean sync) {
        if(sync){
            prefs.edit().remove(key).commit();
        }else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Treats null, empty and all-whitespace strings as blank, checking each character with
     * Character.isWhitespace.
     */
    private static boolean isBlank(final String s) {
        if (s == null) return true;
        int len = s.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
