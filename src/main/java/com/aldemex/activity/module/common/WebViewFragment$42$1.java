/*
 * Handles the confirm button of the WeChat-bind dialog. It starts binding through the fragment's
 * WeChat login helper and passes on the shared result and page callback, so the outcome can be
 * reported later.
 */
package com.aldemex.activity.module.common;

import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;

class WebViewFragment$42$1 implements VkDialogHelper.onActionClick {
    public final WebViewFragment$42 this$1;
    public final /* synthetic */ WebViewResult val$result;
    public final /* synthetic */ CallBackFunction val$function;

    public WebViewFragment$42$1(final WebViewFragment$42 this$1, final WebViewResult val$result, final CallBackFunction val$function) {
        this.this$1 = this$1;
        this.val$result = val$result;
        this.val$function = val$function;
    }

    @Override
    public void onAction(final CustomDialog customDialog, final int n) {
        // No answer is sent to the page here. The nested LoginCallBack fills the captured result
        // and calls the page callback once binding reports back.
        WebViewFragment.peekWxLogin(this.this$1.fragment).bindWeixin(new WebViewFragment$42$1$1(this));
        customDialog.dismiss();
    }
}
