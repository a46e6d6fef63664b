// Stand-in for the Baidu social SDK's authorisation screen
// (com.baidu.cloudsdk.social.oauth.SocialOAuthActivity), not served by Maven Central. There is no
// sign-in service: the screen reports a cancel to the listener and closes.
package com.baidu.cloudsdk.social.oauth;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.cloudsdk.IBaiduListener;

public class SocialOAuthActivity extends Activity {

    private static IBaiduListener listener;

    public static void setListener(IBaiduListener l) {
        listener = l;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            listener.onCancel();
        }
        finish();
    }
}
