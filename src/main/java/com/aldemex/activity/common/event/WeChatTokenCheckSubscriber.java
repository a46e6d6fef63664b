package com.aldemex.activity.common.event;

import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.response.WeChatErrorResponse;

/**
 * Turns a WeChat token check into a Boolean for callback. A request failure is passed to the
 * fragment's WeChat error handler and then reported as null. Without callback, results are
 * dropped.
 */
class WeChatTokenCheckSubscriber extends RxSubscriber<WeChatErrorResponse> {public WxLoginEventFragment.WeChatCallback callback;
    public WxLoginEventFragment fragment;
    @Override
    public void onSuccess(WeChatErrorResponse weChatErrorResponse) {
        if (callback != null) {
            // Reports Boolean true only for error code 0. Failure gives null, so there are three
            // outcomes.
            callback.onResult(weChatErrorResponse.getErrorCode() == 0);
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
