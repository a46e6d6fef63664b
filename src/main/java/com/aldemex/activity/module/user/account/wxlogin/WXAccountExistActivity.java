/*
 * Shows the existing account that matches a WeChat login and lets the user bind WeChat to it. The
 * UserInfo arrives in the extras under "weiXinUserInfo". initViewsAndEvents fills the avatar,
 * nickname and mobile views from it, so the extras must be read before it runs. The bind button
 * calls bindWeixin, which posts the bind request through the shared mRxManager. On a non-null
 * token it clears the app cache, stores this user and the token in ZZEContext, then hands off to
 * RouteCenter.
 */
package com.aldemex.activity.module.user.account.wxlogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.ui.BaseCoordinatorLayoutActivity;
import com.aldemex.activity.common.utils.DefaultImageUtil;
import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.model.oldResponse.UserToken;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.RouteCenter;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

/**
 * <p>
 * 账号已存在激活页
 */

public class WXAccountExistActivity extends BaseCoordinatorLayoutActivity {

    /**
     * Tag passed to Logger when the received user info is logged.
     */
    public final static String TAG = WXAccountExistActivity.class.getSimpleName();
    public ImageView avatarView;
    public TextView nickNameView;
    public TextView phoneView;
    public Button bindWxButton;
    /**
     * Filled only from the extras; it stays null when the key is absent, and after a successful
     * bind it is stored as the current user.
     */
    public UserInfo userInfo;

    @Override
    public boolean containRefreshLayout() {
        return false;
    }

    @Override
    public int getChildContentViewLayoutId() {
        return R.layout.activity_wx_account_exist;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getSerializable returns null when no value is stored under this key, which leads to the
        // toast branch in initViewsAndEvents.
        userInfo = (UserInfo) extras.getSerializable("weiXinUserInfo");
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        nickNameView = (TextView) findViewById(R.id.nick_name_tv);
        phoneView = (TextView) findViewById(R.id.phone_tv);
        bindWxButton = (Button) findViewById(R.id.bind_wx_btn);
        // With null info the views keep their layout defaults and only a toast appears, but the
        // bind button is still wired below, so a bind can still store a null user.
        if (userInfo != null) {
            Logger.logWithTagFormat(TAG, userInfo.toString());
            // The placeholder image is chosen from the nickname, so an avatar that cannot be
            // loaded still shows a per-user default.
            ImageLoaderProxy.getInstance().loadPlaceholder(userInfo.avatarUrl, avatarView,
                    DefaultImageUtil.getDefaultImageRes(userInfo.nickname));
            nickNameView.setText(userInfo.nickname);
            phoneView.setText(userInfo.mobile);
        } else {
            ToastUtils.getInstance().showText("用户信息为空");
        }
        bindWxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindWeixin();
            }
        });
    }

    public final void bindWeixin() {
        // A fresh service instance is created for every bind attempt.
        final UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(userApiService.postBindWeixin(), new RxSubscriber<HttpResultNew<UserToken>>(this) {
            @Override
            public void onSuccess(HttpResultNew<UserToken> data) {
                // A successful response with no token counts as a failure: only the toast in the
                // else branch runs and nothing is stored.
                if (data.getData() != null) {
                    WXAccountExistActivity.this.showToast("绑定微信成功");
                    AppModel.getInstance().clearCache();
                    // Stores the info received in the extras, not anything from the response,
                    // which carries only the token.
                    ZZEContext.getInstance().setUserInfo(userInfo);
                    ZZEContext.getInstance().setToken(data.getData());

                    // Routes with identity type 2, while WXPasswordSetActivity routes with
                    // identity type 1 after a new password is set.
                    RouteCenter.Builder.create(WXAccountExistActivity.this, mRxManager)
                            .withFlowType(1)
                            .withIdentityType(2)
                            .withProgressView(WXAccountExistActivity.this)
                            .build()
                            .start();
                } else {
                    WXAccountExistActivity.this.showToast("用户信息为空，绑定失败");
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    @Override
    public CharSequence getTopTitle() {
        return "已经有账号啦";
    }
}
