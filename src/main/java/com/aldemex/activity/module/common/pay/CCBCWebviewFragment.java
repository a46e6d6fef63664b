/*
 * Web fragment that hides the title bar after the base class has set it up; the JS bridge setup is
 * inherited unchanged.
 */
package com.aldemex.activity.module.common.pay;

import android.view.View;

import com.aldemex.activity.module.common.WebViewFragment;

public class CCBCWebviewFragment extends WebViewFragment {
    @Override
    public void initTitleBar() {
        super.initTitleBar();
        mTitleBar.setVisibility(View.GONE);
    }

    @Override
    public void initJsbridge() {
        super.initJsbridge();
    }

}
