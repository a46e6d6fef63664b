/*
 * Stores one push token string per suffix in SharedPreferences. Each file is named by the push
 * token prefix plus the suffix, and the token sits under that same prefix as its key, so put, get
 * and remove all act on a single entry. If a provider has been set, it supplies the preferences;
 * otherwise the Application context does.
 */
package com.sylanor.pusher.Utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.sylanor.pusher.model.PushDef;

public class SPUtils {

    public static ISPInterface provider;

    public static void putValue(Application context, String suffix, String pushId) {
        getSharedPreferences(context, suffix).edit().putString(PushDef.Companion.getPushTokenPrefix(), pushId).apply();
    }

    public static String getValue(Application context, String suffix) {
        // Returns null when no token has been stored for this suffix.
        return getSharedPreferences(context, suffix).getString(PushDef.Companion.getPushTokenPrefix(), null);
    }

    public static void removeValue(Application context, String suffix) {
        getSharedPreferences(context, suffix).edit().remove(PushDef.Companion.getPushTokenPrefix()).apply();
    }

    public static SharedPreferences getSharedPreferences(Application context, String suffix) {
        if (provider != null)
            return provider.getSharedPreferences(PushDef.Companion.getPushTokenPrefix() + suffix, Context.MODE_PRIVATE);
        else
            return context.getSharedPreferences(PushDef.Companion.getPushTokenPrefix() + suffix, Context.MODE_PRIVATE);
    }

    public static void setProvider(ISPInterface provider) {
        SPUtils.provider = provider;
    }
}
