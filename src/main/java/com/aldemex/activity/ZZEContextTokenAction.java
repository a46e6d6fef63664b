/*
 * Token action for TokenInterceptor that takes the project code straight from ZZEContext, and
 * builds the header from the cached token.
 */
package com.aldemex.activity;

import android.text.TextUtils;

import com.aldemex.activity.common.net.TokenInterceptor;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.six.bean.TokenData;
import com.aldemex.activity.six.viewmodel.UserStore;

class ZZEContextTokenAction implements TokenInterceptor.IGetTokenAction {
    @Override
    public String getProjectCode() {
        return ZZEContext.getInstance().getProjectCode();
    }

    @Override
    public String getAuthorization() {
        // Gives "Bearer " plus the access token when one is present, else an empty string, so
        // requests carry no token before login.
        TokenData userToken = UserStore.INSTANCE.getViewModel().getTokenLiveData().getValue();
        return userToken != null && !TextUtils.isEmpty(userToken.getAccessToken()) ? "Bearer " + userToken.getAccessToken():"";
    
    
    }
}
