/*
 * Sets a password for a WeChat user who has no account yet, reusing PhoneCaptchaPasswordAct with
 * only the password field. There is no phone input and no next button. submitRequest encrypts the
 * trimmed password and posts it. On a non-null token it clears the cache, stores the token, then
 * calls fetchUserDetailAndRoute. That method loads the user's details and picks the next screen:
 * RouteCenter when the info is complete, otherwise UserInfoCompleteAct. The activity finishes on
 * either route.
 */
package com.aldemex.activity.module.user.account.wxlogin;

import android.os.Bundle;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.ActUtil;
import com.aldemex.activity.common.utils.CipherUtil;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.account.PhoneCaptchaPasswordAct;
import com.aldemex.activity.module.user.account.UserInfoCompleteAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 微信用户未注册，跳转到密码设置页面
 */

public class WXPasswordSetActivity extends PhoneCaptchaPasswordAct {

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Runs after the base setup so the password field gets this screen's title and hint.
        passwordInput.setTitleAndHint(R.string.password_title_hint, R.string.password_content_hint);
    }

    @Override
    public CharSequence getTopTitle() {
        return "设置密码";
    }

    @Override
    public String getServiceName() {
        // Null here goes with hasPhoneInput returning false, because this screen sends no phone
        // verification request of its own.
        return null;
    }

    @Override
    public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
        return null;
    }

    @Override
    public boolean hasNextButton() {
        return false;
    }

    @Override
    public boolean hasPhoneInput() {
        return false;
    }

    @Override
    public boolean hasRightMenu() {
        return true;
    }

    @Override
    public void submitRequest(boolean isCaptchaEnabled) {
        final UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        // Surrounding spaces are stripped. Nothing here checks length, so an empty field is still
        // encrypted and sent.
        String password = passwordInput.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        // Only the encrypted form goes to the server, under the key "password".
        params.put("password", CipherUtil.encrypt(password));
        mRxManager.subscribe(userApiService.updatePassword(params), new RxSubscriber<HttpResultNew<UserToken>>(this) {
            @Override
            public void onSuccess(HttpResultNew<UserToken> data) {
                // The token is required; without it nothing is cached or stored and the user stays
                // on this screen.
                if (data.getData() != null) {
                    ToastUtils.getInstance().showText("微信和示例App账号绑定成功");
                    AppModel.getInstance().clearCache();
                    // The token is stored before fetchUserDetailAndRoute, so the details request
                    // is made only after the new login is in place.
                    ZZEContext.getInstance().setToken(data.getData());
                    fetchUserDetailAndRoute();
                } else {
                    ToastUtils.getInstance().showText("登录信息为空，绑定失败");
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    public void fetchUserDetailAndRoute() {
        final UserApiService apiService = HttpManager.getInstance().createService(UserApiService.class);
        // Unlike submitRequest, this subscriber is built without the activity and overrides
        // getLoadType to return 1.
        mRxManager.subscribe(apiService.getMeDetail(), new RxSubscriber<HttpResultNew<UserInfo>>() {
            @Override
            public int getLoadType() {
                return 1;
            }

            @Override
            public void onSuccess(HttpResultNew<UserInfo> data) {
                // The details are stored even when null, before the null check, so a missing
                // response clears the current user info.
                ZZEContext.getInstance().setUserInfo(data.getData());
                if (data.getData() != null) {
                    // Both the null case and an incomplete profile lead to UserInfoCompleteAct, so
                    // only a non-null, completed profile reaches RouteCenter.
                    if (data.getData().isInfoCompleted) {
                        // 信息完善了
                        RouteCenter.Builder.create(WXPasswordSetActivity.this, mRxManager)
                                           .withFlowType(1)
                                           .withIdentityType(1)
                                           .withProgressView(WXPasswordSetActivity.this)
                                           .build()
                                           .start();
                    } else {
                        //信息未完善
                        ActUtil.startActivityByClass(WXPasswordSetActivity.this, UserInfoCompleteAct.class);
                    }
                } else {
                    //信息未完善
                    ActUtil.startActivityByClass(WXPasswordSetActivity.this, UserInfoCompleteAct.class);
                }
                // Every success path ends here, so the password screen is removed from the back
                // stack whichever screen was opened.
                finish();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }
}
