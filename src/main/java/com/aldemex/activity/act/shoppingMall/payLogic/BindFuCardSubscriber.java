/*
 * Handles the response to a card-binding request. On success with a non-null payload, it
 * serializes the payload to JSON with JsonUtil and asks the activity to open a web view at the
 * mall app URL with that JSON. On failure, it shows a toast on the activity.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import com.aldemex.activity.model.oldResponse.GetFuCardBindResponse;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.module.shoppingMall.payLogic.PayCardSelectActivity;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.JsonUtil;

class BindFuCardSubscriber extends RxSubscriber<HttpResult<GetFuCardBindResponse.ResultBean>> {
    /**
     * Must be assigned before any callback arrives, because both the success and failure paths
     * call methods on it.
     */
    PayCardSelectActivity activity;

    @Override
    public void onSuccess(HttpResult<GetFuCardBindResponse.ResultBean> result) {
        handleResult(result);
    }

    protected void handleResult(HttpResult<GetFuCardBindResponse.ResultBean> result) {
        GetFuCardBindResponse.ResultBean data = result.getData();
        if (data != null) {
            String url = HttpApiConfig.getMallAppShowUrl();
            String json = JsonUtil.toJson(data);
            activity.openWebView(url, json);
        }
    }


    @Override
    public void onFail(Throwable e) {
        activity.showToast("绑卡失败");
    }

    @Override
    public int getLoadType() {
        return 1;
    }
}
