/*
 * Web page screen opened for a result, launched with a url and a data string in its extras. The
 * back key walks web history for as long as the fragment reports it can, then returns data -2 with
 * RESULT_OK.
 */
package com.aldemex.activity.module.common.pay;

import android.app.Activity;
import android.content.Intent;

import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.WebViewFragment;

public class HSBankWebViewActivity extends WebViewActivity {
    public static void launch(Activity activity, String url, String data, int code) {
        Intent intent = new Intent(activity, HSBankWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("data", data);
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
        // Unlike CCBCWebviewActivity, there is no type extra here, so history navigation is always
        // tried first.
        if (getFragment() != null && getFragment().onBackPress()) {
            getFragment().goBack();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", -2);
        setResult(RESULT_OK, intent);
        finish();
    }
}
