package com.aldemex.libvanke.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.tencent.mmkv.MMKV;
import com.aldemex.libvanke.LibApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * MMKV-backed store with one cached instance per name. Data from the SharedPreferences file of the
 * same name is migrated on first open.
 */
@SuppressLint("ApplySharedPref")
public final class VkSPUtils {

    /**
     * Instances are cached here by store name and reused on later calls.
     */
    public static SimpleArrayMap<String, VkSPUtils> instances = new SimpleArrayMap<>();
    public MMKV mmkv;

    public VkSPUtils(String spName) {
        this.mmkv = openMmkv(spName, Context.MODE_PRIVATE);
    }

    /**
     * Store named after the logged-in user. With an empty or blank id, this is the default store.
     */
    public static VkSPUtils getUserInstance() {
        return getInstanceForUser(LoginUserIdUtil.getUserId());
    }

    /**
     * A blank name maps to "vkSpUtils", which is also the store that holds LoginUserIdUtil's key.
     */
    public static VkSPUtils getDefaultInstance() {
        return getInstance("");
    }

    /**
     * Return the single {@link VkSPUtils} instance for the given name.
     *
     * @param spName The name of sp.
     * @return the single {@link VkSPUtils} instance for the given name
     */
    public static VkSPUtils getInstance(String spName) {
        // Null, empty and whitespace-only names all share the "vkSpUtils" store.
        if (isSpace(spName)) {
            spName = "vkSpUtils";
        }
        VkSPUtils vkSPUtils = instances.get(spName);
        // Created on the first request for a name and cached for later calls.
        if (vkSPUtils == null) {
            synchronized (VkSPUtils.class) {
                vkSPUtils = new VkSPUtils(spName);
                instances.put(spName, vkSPUtils);
            }
        }
        return vkSPUtils;
    }

    public static VkSPUtils getInstance() {
        return getDefaultInstance();
    }

    /**
     * 不随登录用户变化的应用级存储
     */
    public static VkSPUtils getAppInstance() {
        return getDefaultInstance();
    }

    /**
     * 按值的类型写入：Boolean、Integer、Long、Float，其余按字符串
     */
    public void put(@NonNull final String key, final Object value) {
        if (value instanceof Boolean) {
            mmkv.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Integer) {
            mmkv.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Long) {
            mmkv.edit().putLong(key, (Long) value).apply();
        } else if (value instanceof Float) {
            mmkv.edit().putFloat(key, (Float) value).apply();
        } else {
            mmkv.edit().putString(key, value == null ? null : value.toString()).apply();
        }
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        putBooleanAsync(key, value);
    }

    public void putString(@NonNull final String key, final String value) {
        mmkv.edit().putString(key, value).apply();
    }

    public void putLong(@NonNull final String key, final long value) {
        putLongAsync(key, value);
    }

    public void remove(@NonNull final String key) {
        removeAsync(key);
    }

    /**
     * 按默认值的类型读取：Boolean、Integer、Long、Float，其余按字符串
     */
    public Object get(@NonNull final String key, final Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return mmkv.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mmkv.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mmkv.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mmkv.getFloat(key, (Float) defaultValue);
        }
        return mmkv.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static VkSPUtils getInstanceForUser(String userId) {
        return getInstance(userId);
    }

    /**
     * Migration runs only while the "hasTransport" key in this MMKV reads false. It copies the
     * same-named SharedPreferences file and then clears it.
     */
    public static MMKV openMmkv(String mmapID, int mode) {
        MMKV mmkv = MMKV.mmkvWithID(mmapID, mode);

        boolean hasTransport = mmkv.getBoolean("hasTransport", false);

        if (!hasTransport) {
            SharedPreferences sp = LibApplication.getContext().getSharedPreferences(mmapID, mode);
            // Import must happen before clearing, or the old values would be lost.
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkv.encode("hasTransport", true);
        }

        return mmkv;
    }

    /**
     * Same migration as openMmkv, returning the MMKV through the SharedPreferences interface it
     * implements.
     */
    public static SharedPreferences openPreferences(String name, int mode) {
        MMKV mmkv = MMKV.mmkvWithID(name, mode);

        boolean hasTransport = mmkv.getBoolean("hasTransport", false);

        if (!hasTransport) {
            SharedPreferences sp = LibApplication.getContext().getSharedPreferences(name, mode);
            mmkv.importFromSharedPreferences(sp);
            sp.edit().clear().apply();
            mmkv.encode("hasTransport", true);
        }

        return mmkv;
    }

    /**
     * True for null, empty or all-whitespace strings; e.g. "  " counts as space, " a" does not.
     */
    public static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Return the all of key-value pairs in sp.
     *
     * @return the all of key-value pairs in sp
     */
    public Map<String, String> getAll() {
        // The "hasTransport" key lives in the same store, so it appears here too. Every value is
        // read with getString and an empty-string default.
        String[] keys = mmkv.allKeys();
        Map<String, String> map = new HashMap<>();
        if (keys == null || keys.length == 0) {
            return map;
        }
        for (String key : keys) {
            String value = mmkv.getString(key, "");
            map.put(key, value);
        }

        return map;
    }

    /**
     * Return the value of sp.
     *
     * @param key The key of sp.
     * @return the value of sp
     */
    public boolean getBoolean(@NonNull final String key) {
        // A missing key yields false.
        return getBooleanWithDefault(key, false);
    }

    /**
     * Return the value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value of sp
     */
    public boolean getBooleanWithDefault(
            @NonNull final String key, final boolean defaultValue) {
        return mmkv.getBoolean(key, defaultValue);
    }

    /**
     * Return the value of sp.
     *
     * @param key The key of sp.
     * @return the value of sp
     */
    public int getInt(@NonNull final String key) {
        // A missing key yields -1, which callers cannot tell apart from a stored -1.
        return getIntWithDefault(key, -1);
    }

    /**
     * Return the value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value of sp
     */
    public int getIntWithDefault(@NonNull final String key, final int defaultValue) {
        return mmkv.getInt(key, defaultValue);
    }

    /**
     * Return the value of sp.
     *
     * @param key The key of sp.
     * @return the value of sp
     */
    public long getLong(@NonNull final String key) {
        // A missing key yields -1L, the same as a stored -1L.
        return getLongWithDefault(key, -1L);
    }

    /**
     * Return the value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value of sp
     */
    public long getLongWithDefault(@NonNull final String key, final long defaultValue) {
        return mmkv.getLong(key, defaultValue);
    }

    /**
     * Return the value of sp.
     *
     * @param key The key of sp.
     * @return the value of sp
     */
    public String getString(@NonNull final String key) {
        // A missing key yields an empty string.
        return getStringWithDefault(key, "");
    }

    /**
     * Return the value of sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if the sp doesn't exist.
     * @return the value of sp
     */
    public String getStringWithDefault(
            @NonNull final String key,
            @NonNull final String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }

    /**
     * Put the int value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putIntAsync(@NonNull final String key, final int value) {
        // Async variants always pass commit=false, so the write goes through apply().
        this.putInt2(key, value, false);
    }

    /**
     * Put the int value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void putInt2(
            @NonNull final String key,
            final int value,
            final boolean commit) {
        // commit=true uses commit(), otherwise apply(). Lint's ApplySharedPref warning is
        // suppressed at class level.
        if (commit) {
            mmkv.edit().putInt(key, value).commit();
        } else {
            mmkv.edit().putInt(key, value).apply();
        }
    }

    /**
     * Put the long value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putLongAsync(@NonNull final String key, final long value) {
        this.putLong2(key, value, false);
    }

    /**
     * Put the long value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void putLong2(
            @NonNull final String key,
            final long value,
            final boolean commit) {
        if (commit) {
            mmkv.edit().putLong(key, value).commit();
        } else {
            mmkv.edit().putLong(key, value).apply();
        }
    }

    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putStringAsync(
            @NonNull final String key,
            @NonNull final String value) {
        this.putString2(key, value, false);
    }

    /**
     * Put the string value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void putString2(
            @NonNull final String key,
            @NonNull final String value,
            final boolean commit) {
        if (commit) {
            mmkv.edit().putString(key, value).commit();
        } else {
            mmkv.edit().putString(key, value).apply();
        }
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public void putBooleanAsync(@NonNull final String key, final boolean value) {
        this.putBoolean2(key, value, false);
    }

    /**
     * Put the boolean value in sp.
     *
     * @param key    The key of sp.
     * @param value  The value of sp.
     * @param commit True to commit, false otherwise.
     */
    public void putBoolean2(
            @NonNull final String key,
            final boolean value,
            final boolean commit) {
        if (commit) {
            mmkv.edit().putBoolean(key, value).commit();
        } else {
            mmkv.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * Remove the sp by key.
     *
     * @param key The key of sp.
     */
    public void removeAsync(@NonNull final String key) {
        // Takes the same apply-based path as the other Async helpers.
        this.remove2(key, false);
    }

    /**
     * Remove the sp by key.
     *
     * @param key    The key of sp.
     * @param commit True to commit, false otherwise.
     */
    public void remove2(@NonNull final String key, final boolean commit) {
        if (commit) {
            mmkv.edit().remove(key).commit();
        } else {
            mmkv.edit().remove(key).apply();
        }
    }
}
