/*
 * Handles the decline button of the WeChat-bind dialog by answering the page with a failure result
 * and then closing the dialog.
 */
package com.aldemex.activity.module.common;

import com.aldemex.activity.common.jsbridge.CallBackFunction;
import com.aldemex.activity.model.jsbridge.WebViewResult;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;

class WebViewFragment$42$2 implements VkDialogHelper.onActionClick {
    public final WebViewFragment$42 this$1;
    public final /* synthetic */ WebViewResult val$result;
    public final /* synthetic */ CallBackFunction val$function;

    public WebViewFragment$42$2(final WebViewFragment$42 this$1, final WebViewResult val$result, final CallBackFunction val$function) {
        this.this$1 = this$1;
        this.val$result = val$result;
        this.val$function = val$function;
    }

    @Override
    public void onAction(final CustomDialog customDialog, final int n) {
        // Code -1 with empty-string data marks the refusal. The callback fires before dismiss, so
        // the page gets its answer even though the dialog closes right after.
        this.val$result.setCode(-1);
        this.val$result.setData("");
        this.val$function.onCallBack(this.val$result.getResult());
        customDialog.dismiss();
    }
}
