/*
 * Web page screen opened for a result that reuses HSBankWebViewFragment. Reaching a payment path
 * on a recognized pay host returns data 0, and backing out once web history is exhausted returns
 * data -2.
 */
package com.aldemex.activity.module.common.pay;

import android.app.Activity;
import android.content.Intent;

import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.WebViewFragment;

public class QuickBankWebActivity extends WebViewActivity {
    /**
     * Only url is put in the extras; there is no data string to post.
     */
    public static void launch(Activity activity, String url, int code) {
        Intent intent = new Intent(activity, QuickBankWebActivity.class);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, code);
    }


    @Override
    public WebViewFragment initFragment() {
        return WebViewFragment.newInstance(getIntent().getExtras(), HSBankWebViewFragment.class);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getFragment() != null && getFragment().onBackPress()) {
            getFragment().goBack();
        } else {
            Intent intent = new Intent();
            intent.putExtra("data", -2);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
