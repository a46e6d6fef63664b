/*
 * Forwards page enter and leave to MobclickAgent; native pages also report onResume and onPause,
 * H5 pages report only the URL, so each start needs an end with the same name.
 */
package com.aldemex.activity.common.dataManager;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 页面统计：原生页面（按类名）和 H5 页面（按地址）的进入、离开上报友盟
 */
public class UmengPageHelper {

    public static void onPageStart(Activity activity) {
        MobclickAgent.onPageStart(activity.getClass().getName());
        MobclickAgent.onResume(activity);
    }

    public static void onPageEnd(Activity activity) {
        MobclickAgent.onPageEnd(activity.getClass().getName());
        MobclickAgent.onPause(activity);
    }

    public static void onH5PageStart(Context context, String url) {
        MobclickAgent.onPageStart(url);
    }

    public static void onH5PageEnd(Context context, String url) {
        MobclickAgent.onPageEnd(url);
    }
}
