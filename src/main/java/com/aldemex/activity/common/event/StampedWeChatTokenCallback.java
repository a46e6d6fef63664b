package com.aldemex.activity.common.event;

import com.aldemex.activity.model.response.WeChatAccessToken;
import com.aldemex.activity.module.AppModel;

class StampedWeChatTokenCallback implements WxLoginEventFragment.WeChatCallback<WeChatAccessToken> {
    public WxLoginEventFragment.WeChatCallback callback;
    @Override
    public void onResult(WeChatAccessToken result) {
        // Saves the token with its save time only when callback is set. A null result then throws.
        // callback is then called with the result.
        if (callback != null ) {
            result.setSaveTime(System.currentTimeMillis());
            AppModel.getInstance().setWeChatAccessToken(result);
            callback.onResult(result);
        }}
            }
