/*
 * Stores a fetched WeChat access token in AppModel and then hands it to callback. An error is
 * given to the fragment's WeChat error handler and reported to callback as null. callback and
 * fragment are set by the caller; without callback, nothing is reported back.
 */
package com.aldemex.activity.common.event;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.module.AppModel;

class UnstampedWeChatTokenSubscriber extends RxSubscriber<WeChatAccessToken> {
    public WxLoginEventFragment.WeChatCallback callback;
    public WxLoginEventFragment fragment;

    @Override
    public void onSuccess(WeChatAccessToken token) {
        // Stored even when callback is null and even if null, without a save time.
        AppModel.getInstance().setWeChatAccessToken(token);
        if (callback != null) {
            callback.onResult(token);
        }
    }

    @Override
    public boolean isHandleError(Throwable e) {
        WxLoginEventFragment.handleWeChatFragmentError(fragment, e);
        return false;
    }

    @Override
    public void onFail(Throwable e) {
        // Failure reports null.
        if (callback != null) {
            callback.onResult(null);
        }
    }
}
