/*
 * Bridge handler for a page asking the app to bind a WeChat account. When the fragment has a
 * WeChat login helper, a confirm dialog asks the user, and both of its button listeners share one
 * result object and the page callback. Otherwise the handler fails at once.
 */
package com.aldemex.activity.module.common;

import com.aldemex.activity.R;
import com.aldemex.activity.common.jsbridge.BridgeHandler;
import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.baseui.helper.VkDialogHelper;

class WebViewFragment$42 implements BridgeHandler {
    public final WebViewFragment fragment;

    public WebViewFragment$42(final WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handler(final String s, final CallBackFunction callBackFunction) {
        // One result instance goes to both button listeners, so whichever button the user presses
        // fills and sends it.
        final WebViewResult webViewResult = new WebViewResult();
        if (WebViewFragment.peekWxLogin(this.fragment) != null) {
            VkDialogHelper.showPlainMessageDialog(this.fragment.mContext, null, this.fragment.mContext.getString(R.string.is_wx_bind), this.fragment.mContext.getString(R.string.goto_wx_bind), this.fragment.mContext.getString(R.string.un_wx_bind), new WebViewFragment$42$1(this, webViewResult, callBackFunction), new WebViewFragment$42$2(this, webViewResult, callBackFunction));
        }
        else {
            // With no login helper, no dialog is shown and the page gets code -1 right away, with
            // no data set.
            webViewResult.setCode(-1);
            callBackFunction.onCallBack(webViewResult.getResult());
        }
    }
}
