// Stand-in for the Baidu social share SDK (com.baidu.cloudsdk.social.share; no Maven artifact):
// sharing goes to vendor apps and servers that are not here, so every share answers "cancelled".
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.view.View;
import com.baidu.cloudsdk.IBaiduListener;

public class SocialShare {
    public enum UIWidgetStyle { IOS_LIKE, DEFAULT }

    private static final SocialShare INSTANCE = new SocialShare();

    public static SocialShare getInstance(Context context, String clientId) {
        return INSTANCE;
    }

    public void share(ShareContent content, String mediaType, IBaiduListener listener) {
        if (listener != null) listener.onCancel();
    }

    public void show(View parent, ShareContent content, UIWidgetStyle style, IBaiduListener listener) {
        if (listener != null) listener.onCancel();
    }
}
