// Stand-in for the Baidu social SDK's WeChat callback screen (com.baidu.cloudsdk.social.share.handler):
// nothing comes back from WeChat here, so it closes.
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

    protected boolean handleIntent() {
        return false;
    }
}
