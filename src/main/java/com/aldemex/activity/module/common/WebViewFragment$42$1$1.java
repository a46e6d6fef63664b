/*
 * Receives the result of a WeChat binding started from the bind-confirm dialog, and sends it to
 * the web page through the result and callback captured by the dialog listener.
 */
package com.aldemex.activity.module.common;

import com.aldemex.activity.common.event.WxLoginEventFragment;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.libvanke.util.JsonUtil;

class WebViewFragment$42$1$1 implements WxLoginEventFragment.LoginCallBack {
    public final WebViewFragment$42$1 this$1;

    public WebViewFragment$42$1$1(final WebViewFragment$42$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onLoginResult(final WeixinLoginEvent weixinLoginEvent) {
        // Any nonzero event code becomes -1, so the page sees only 0 for success or -1 for
        // failure.
        this.this$1.val$result.setCode((weixinLoginEvent.getCode() == 0) ? 0 : -1);
        this.this$1.val$result.setData(JsonUtil.toJson2(weixinLoginEvent.content));
        this.this$1.val$function.onCallBack(this.this$1.val$result.getResult());
    }
}
