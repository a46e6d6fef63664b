package com.aldemex.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.aldemex.activity.common.utils.ShareUtils;

/** The older screens' WeChat sharing, through the app's WeChat share helper. */
public class WeChatUtils {
    private static final WeChatUtils INSTANCE = new WeChatUtils();

    public static WeChatUtils getInstance() {
        return INSTANCE;
    }

    public static boolean isWeChatInstalled(Context context) {
        return ShareUtils.getInstance().isWeChatInstalled();
    }

    /** The picture into a WeChat chat. */
    public void shareImage(Bitmap bitmap) {
        ShareUtils.getInstance().shareImage(bitmap, "WECHAT_CHAT");
    }
}
