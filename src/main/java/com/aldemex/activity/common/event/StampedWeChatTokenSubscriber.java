/*
 * Receives a WeChat access token from an Rx request, stamps it with the current time, stores it in
 * AppModel and passes it to callback. Errors are shown through the fragment's WeChat error
 * handler, and on failure callback receives null.
 */
package com.aldemex.activity.common.event;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.module.AppModel;

class StampedWeChatTokenSubscriber extends RxSubscriber<WeChatAccessToken> {
    public WxLoginEventFragment.WeChatCallback callback;
    public WxLoginEventFragment fragment;
    @Override
    public void onSuccess(WeChatAccessToken newToken) {
        if (callback != null && newToken != null) {
            newToken.setSaveTime(System.currentTimeMillis());
            AppModel.getInstance().setWeChatAccessToken(newToken);
            callback.onResult(newToken);
        }
    }

    @Override
    public boolean isHandleError(Throwable e) {
        WxLoginEventFragment.handleWeChatFragmentError(fragment, e);
        return false;
    }

    @Override
    public void onFail(Throwable e) {
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
