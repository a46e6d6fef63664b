// Stand-in for the Baidu social SDK's sharing entry (com.baidu.cloudsdk.social.share.SocialShare),
// not served by Maven Central. No share service is reachable: each share is reported to the
// listener as cancelled.
package com.baidu.cloudsdk.social.share;

import android.content.Context;
import android.view.View;

import com.baidu.cloudsdk.IBaiduListener;

public class SocialShare {

    public enum UIWidgetStyle {
        IOS_LIKE, DEFAULT
    }

    public static SocialShare getInstance(Context context, String clientId) {
        return new SocialShare();
    }

    public void share(ShareContent content, String mediaType, IBaiduListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void show(View anchor, ShareContent content, UIWidgetStyle style, IBaiduListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
