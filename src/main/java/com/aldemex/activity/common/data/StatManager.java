/*
 * Provides static wrappers around the Umeng analytics SDK. initAnalytics sets the SDK up with the
 * app's channel name and the normal scenario type, and turns debug mode on only when
 * BuildConfig.DEBUG is set. The remaining methods pass activity resume/pause, page start/end and
 * event ids unchanged to MobclickAgent.
 */
package com.aldemex.activity.common.data;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.aldemex.activity.BuildConfig;
import com.aldemex.activity.utils.CommonUtil;

public class StatManager {

    private StatManager() {
    }

    public static void initAnalytics(Context context) {
        String channel = CommonUtil.getChannelName(context);
        Log.d("Channel", channel);
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);

        if (BuildConfig.DEBUG) {
            MobclickAgent.setDebugMode(true);
        } else {
            MobclickAgent.setDebugMode(false);
        }

    }

    /**
     * Pairs with onActivityPause for the same activity.
     */
    public static void onActivityResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onActivityPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * Pairs with trackPageEnd, which takes the same page name.
     */
    public static void trackPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void trackPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void trackEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
