// Stand-in for the Baidu social SDK's sign-in screen (com.baidu.cloudsdk.social.oauth): it answers
// "cancelled" to the listener and closes.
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
        if (listener != null) listener.onCancel();
        finish();
    }
}
