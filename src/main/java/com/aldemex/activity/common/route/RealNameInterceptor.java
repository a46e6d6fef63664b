/*
 * Global ARouter interceptor that gates or redirects four paths before navigation. Creating an
 * activity needs real-name verification: an unverified user is sent to the web verification page
 * and the navigation is interrupted. The delivery React Native path is replaced by a web page, the
 * prepay bill path gets greenChannel, and the door list goes to the new list when the access
 * config asks for it. Each branch calls onContinue or onInterrupt exactly once, which ARouter
 * needs to go on or to stop.
 */
package com.aldemex.activity.common.route;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.aldemex.activity.common.constant.HttpApiConfig;
import com.aldemex.activity.model.host.EnterpriseNewHost;
import com.aldemex.activity.model.host.FgWebHost;
import com.aldemex.activity.module.plus.config.AccessConfigData;
import com.aldemex.activity.module.plus.config.ConfigModule;
import com.aldemex.activity.module.user.UserModel;
import com.aldemex.libvanke.base.BaseAppManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * 路由拦截器，处理实名认证、门禁等路由跳转
 */
@Interceptor(priority = 1)
public class RealNameInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        String path = postcard.getPath();
        // Uses contains, not equals, so any path that includes this segment is gated.
        if (path.contains("/community/activity/create")) {
            // The check is asynchronous, and the callback is completed only inside
            // onIdentifyResult.
            UserModel.getInstance().checkRealNameAuth(BaseAppManager.getInstance().getTopActivity(), true, false, new UserModel.RealIdentifyCallBack() {
                @Override
                public void onIdentifyResult(boolean isRealIdentify, boolean isDataLoaded) {

                    if (!isRealIdentify) {
                        // The verification page is the FgWebHost base plus the realname path.
                        // Opening it is scheduled on the main thread, and errors are ignored.
                        Observable.just(HttpApiConfig.getHost2(FgWebHost.class) + "app_support/realname_auth")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new DisposableObserver<String>() {
                                    @Override
                                    public void onNext(String url) {
                                        RouteManager.routeTo(BaseAppManager.getInstance().getTopActivity(), url);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });

                        // Interrupting with no exception means the original create page never
                        // opens.
                        callback.onInterrupt(null);
                    } else {
                        callback.onContinue(postcard);
                    }
                }
            });
        } else if (TextUtils.equals(path, "/common/reactnative/DeliveryRoute")) {
            String url = HttpApiConfig.getHostUrl(EnterpriseNewHost.class) + "mix/newAssets";
            if (TextUtils.equals(path, "/common/reactnative/DeliveryRoute")) {
                url = HttpApiConfig.getHostUrl(EnterpriseNewHost.class) + "mix/oneCard";
            }

            // Because of the reassignment above, this route opens the mix/oneCard page on the
            // enterprise host, and the original route is then stopped.
            RouteManager.routeTo(BaseAppManager.getInstance().getTopActivity(), url);
            callback.onInterrupt(null);
        } else if (TextUtils.equals("/property/bill/prepay", path)) {

            // greenChannel is set on the postcard before it goes on.
            postcard.greenChannel();
            callback.onContinue(postcard);
        } else if (TextUtils.equals(path, "/property/opendoor/list")) {
            //门禁跳转,判断是不是新开门
            ConfigModule configModule = ConfigModule.INSTANCE;
            AccessConfigData accessConfigData = configModule.getAccessConfigLiveData().getValue();
            if (accessConfigData == null) {
                //为空时改取 getAccessConfig
                accessConfigData = configModule.getAccessConfig();
            }
            //仍为空则放行
            if (accessConfigData == null) {
                // With no access config from either source, the old list opens.
                callback.onContinue(postcard);
                return;
            }
            //如果新开门,跳新开门列表,
            if(accessConfigData.isNewInteractive()){
                String url = RouteUtil.buildRoute("/property/opendoor/new/list");
                RouteManager.routeTo(BaseAppManager.getInstance().getTopActivity(), url);
                callback.onInterrupt(null);
                return;
            }
            callback.onContinue(postcard);
        } else {
            callback.onContinue(postcard);
        }

    }
}
