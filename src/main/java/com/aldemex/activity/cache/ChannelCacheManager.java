package com.aldemex.activity.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldemex.activity.model.oldResponse.NoticeSetting;
import com.google.gson.Gson;

/**
 * The older notice screen's cache of the last notice channels the server gave (act.mine.MineNoticeSetAct):
 * the switches fall back to it when a fetch or a change fails.
 */
public final class ChannelCacheManager {
    private final SharedPreferences prefs;

    private ChannelCacheManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("channel_cache", Context.MODE_PRIVATE);
    }

    public static ChannelCacheManager getInstance(Context context) {
        return new ChannelCacheManager(context);
    }

    public void saveNoticeSetting(NoticeSetting setting) {
        prefs.edit().putString("notice_setting", setting == null ? null : new Gson().toJson(setting)).apply();
    }

    public NoticeSetting getNoticeSetting() {
        String json = prefs.getString("notice_setting", null);
        return json == null ? null : new Gson().fromJson(json, NoticeSetting.class);
    }
}
