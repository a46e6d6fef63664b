/*
 * Chains a token result into a user-info request. A null token reports null to callback at once. A
 * real token asks the fragment to fetch the WeChat user info, which then goes to the same
 * callback.
 */
package com.aldemex.activity.common.event;

import com.aldemex.activity.model.response.WeChatAccessToken;

class WeChatUserInfoOnTokenCallback implements WxLoginEventFragment.WeChatCallback<WeChatAccessToken> {
    public WxLoginEventFragment.WeChatCallback callback;
    public WxLoginEventFragment fragment;
    @Override
    public void onResult(WeChatAccessToken result) {
        if (result == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        WxLoginEventFragment.requestWeChatUserInfoStatic(fragment, result, callback);
    }}
