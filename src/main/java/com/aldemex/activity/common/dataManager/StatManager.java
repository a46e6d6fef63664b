/*
 * Sets up analytics in two steps. preInitUmeng configures logging, automatic page collection and
 * an early pre-initialization; initUmeng later completes initialization and starts the SlsManager
 * client. Both steps use the same app key and channel.
 */
package com.aldemex.activity.common.dataManager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.aldemex.activity.App;
import com.aldemex.activity.common.constant.Config;
import com.aldemex.activity.common.utils.CommonUtil;

public class StatManager {
    public static void preInitUmeng(Context context) {
        // SDK logging follows the app's debug flag.
        UMConfigure.setLogEnabled(App.getInstance().isDebug());
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        String channel = CommonUtil.getUmengChannel(context);
        UMConfigure.preInit(context, Config.getAppKey(), channel);
    }

    public static void initUmeng(Context context) {
        String channel = CommonUtil.getUmengChannel(context);
        UMConfigure.init(context, Config.getAppKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        SlsManager.INSTANCE.initClient(context);
    }
}
