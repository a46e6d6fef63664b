// Stand-in for the Baidu social SDK's WeChat callback screen
// (com.baidu.cloudsdk.social.share.handler.WeixinShareActivity), not served by Maven Central: it
// closes at once.
package com.baidu.cloudsdk.social.share.handler;

import android.app.Activity;
import android.os.Bundle;

public class WeixinShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
        finish();
    }

    /** Handles WeChat's reply in the launching intent; there is none to handle here. */
    protected boolean handleIntent() {
        return false;
    }
}
