/*
 * Web page screen opened for a result. The type extra decides whether the back key first walks web
 * history or closes at once. Closing by back reports data -2 with RESULT_OK.
 */
package com.aldemex.activity.module.common.pay;

import android.app.Activity;
import android.content.Intent;

import com.aldemex.activity.module.common.WebViewActivity;
import com.aldemex.activity.module.common.WebViewFragment;

public class CCBCWebviewActivity extends WebViewActivity {

    public static void launch(Activity activity, String url, int code, int type) {
        Intent intent = new Intent(activity, CCBCWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, code);
    }


    @Override
    public WebViewFragment initFragment() {
        // All launch extras, url and type included, are handed to the fragment.
        return WebViewFragment.newInstance(getIntent().getExtras(), CCBCWebviewFragment.class);
    }

    @Override
    public boolean hasSenseDigit() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // A missing type reads as 0, so history navigation is the default; any other value skips
        // it.
        if (getIntent().getIntExtra("type", 0) == 0) {
            if (getFragment() != null && getFragment().onBackPress()) {
                getFragment().goBack();
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("data", -2);
        setResult(RESULT_OK, intent);
        finish();
    }
}
