/*
 * Offers WeChat login and turns a login code into either a signed-in session or a move to phone
 * verification. onCreate reads the app id from config and creates the IWXAPI. onCreateView shows
 * the WeChat icon only if the WeChat app is installed, and a tap sends an authorization request. A
 * login code reaches this fragment only through onWeixinLoginEvent, which passes it to
 * loginWithWeixinCode. With no bound account the user goes to FVerifyPhoneActivity; otherwise the
 * token is stored and the main route opens.
 */
package com.aldemex.activity.act.account.wxlogin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.aldemex.activity.R;
import com.aldemex.activity.act.LoginNavigator;
import com.aldemex.activity.act.account.FVerifyPhoneActivity;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.b.ApiSubscriber;
import com.aldemex.activity.common.c.RouteConfig;
import com.aldemex.activity.common.ui.BaseFragment;
import com.aldemex.activity.http.response.WeixinStatusResponse;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.model.event.WeixinLoginEvent;
import com.aldemex.activity.utils.ConfigUtils;
import com.aldemex.libvanke.c.ServiceFactory;
import com.aldemex.libvanke.e.LifecycleProvider;
import com.aldemex.libvanke.net.ApiResponse2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeixinLoginFragment extends BaseFragment {

    // 普通登录
    private LinearLayout otherLoginLayout;
    private LinearLayout otherLoginIconLayout;
    private ImageView wxLoginIcon;
    private LoginNavigator mainNavigator;
    private String pendingCode = "";
    /**
     * Created in onCreate and first used in onCreateView, which the fragment lifecycle calls
     * later.
     */
    private IWXAPI wxApi;
    private String appId = "";
    private String appSecret = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Initialized here, before loginWithWeixinCode asks the factory for UserApiService.
        ServiceFactory.getInstance().initialize();

        appId = ConfigUtils.getConfig(getActivity() , "WX_APP_ID");
        appSecret = ConfigUtils.getConfig(getActivity() , "WX_APP_SECRET");
        wxApi = WXAPIFactory.createWXAPI(getActivity() , appId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater , ViewGroup container , Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_weixin_login , container , false);
        otherLoginLayout = (LinearLayout) contentView.findViewById(R.id.llRootOtherWayLogin);
        otherLoginIconLayout = (LinearLayout) contentView.findViewById(R.id.llOtherWayLoginIconFather);
        wxLoginIcon = (ImageView) contentView.findViewById(R.id.ivWXLogin);

        setupWxLoginButton();
        return contentView;
    }

    private void setupWxLoginButton() {

        // When WeChat is not installed, both the container and the icon are hidden, so no
        // authorization request can be sent.
        if (wxApi.isWXAppInstalled()) {
            otherLoginLayout.setVisibility(View.VISIBLE);
            wxLoginIcon.setVisibility(View.VISIBLE);
            wxLoginIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    SendAuth.Req req = new SendAuth.Req();
                    // "snsapi_userinfo" asks for user-info authorization, and the state value is
                    // fixed. Nothing here waits for the reply.
                    req.scope = "snsapi_userinfo";
                    req.state = "none";
                    wxApi.sendReq(req);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            otherLoginLayout.setVisibility(View.GONE);
            wxLoginIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLoadingLayoutId() {
        return 0;
    }

    @Override
    protected View getStateView() {
        return null;
    }


    private void loginWithWeixinCode(String code) {
        UserApiService loginService = ServiceFactory.getInstance().getService(UserApiService.class);
        mRxManager.subscribe(loginService.getWeiXinStatus(code) , new ApiSubscriber<ApiResponse2<WeixinStatusResponse>>() {
            @Override
            public void onSuccess(ApiResponse2<WeixinStatusResponse> stringApiResponse) {
                handleWeixinStatus(stringApiResponse);
            }

            @Override
            public int getLoadType() {
                return 2;
            }

            protected void handleWeixinStatus(ApiResponse2<WeixinStatusResponse> response) {
                // Null data means the WeChat account is not bound. Otherwise the app cache is
                // cleared before the new token is stored, then the main route opens. The cast
                // requires the host activity to implement LifecycleProvider.
                if (response.getData() == null) {
                    jumpToVerifyPhone(); // 未绑定 ->跳转输入手机号验证码页面
                } else {
                    AppModel.getInstance().clearCache();
                    UserModel.getInstance().updateUserToken(response.getData());
                    mainNavigator = new LoginNavigator(getActivity() , mRxManager ,
                        new LoginNavigator.NavigatorParams(getActivity() , RouteConfig.getRoute("main_act")));
                    mainNavigator.navigate((LifecycleProvider) getActivity() , true);
                }
            }

            @Override
            public void onFail(Throwable e) {

            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }

    private void jumpToVerifyPhone() {
        // Finishing the host activity takes the login screen off the back stack. getActivity()
        // must be non-null here, so the fragment has to be attached still.
        readyGo(FVerifyPhoneActivity.class);
        getActivity().finish();
    }


    @Override
    protected boolean needsEventBus() {
        return true;
    }
    /**
     * Delivered on the main thread. A null or empty code is ignored, since TextUtils.isEmpty
     * covers both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinLoginEvent(WeixinLoginEvent event) {
        String weixinLoginCode = event.weixinLoginCode;
        if (!TextUtils.isEmpty(weixinLoginCode)) {
            loginWithWeixinCode(weixinLoginCode);
        }
    }
}
