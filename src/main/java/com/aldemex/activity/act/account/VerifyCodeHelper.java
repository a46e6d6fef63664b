/*
 * Requests an SMS code for a mobile number under the service fixed at construction, and reports
 * progress to a screen through VerifyCodeCallback. requestVerifyCode calls onStart before it sends
 * the request. When the reply comes, it calls onFinish and then onSuccess or onFailure, so the
 * screen ends its waiting state before it reacts to the outcome. The subscription is added to the
 * caller's RxManager.
 */
package com.aldemex.activity.act.account;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.activity.model.oldResponse.CaptchaResponse;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends an SMS code for one service (the backend keeps it for that number and service, which the
 * later check names) and tells the screen how it went.
 */
public class VerifyCodeHelper {

    /**
     * The order is always onStart, then onFinish, then exactly one of onSuccess or onFailure.
     */
    public interface VerifyCodeCallback {
        void onStart();

        void onFinish();

        void onSuccess();

        void onFailure();
    }

    private final IInteractorView view;
    private final RxManager rxManager;
    /**
     * Every code this helper requests carries the same service name.
     */
    private final String service;
    private final VerifyCodeCallback callback;

    public VerifyCodeHelper(IInteractorView view, RxManager rxManager, String service, VerifyCodeCallback callback) {
        this.view = view;
        this.rxManager = rxManager;
        this.service = service;
        this.callback = callback;
    }

    public void requestVerifyCode(String mobile) {
        // The body has exactly two fields: the number as passed in, unchecked, and this helper's
        // service.
        Map<String, String> body = new HashMap<>();
        body.put("mobile", mobile);
        body.put("service", service);
        callback.onStart();
        CommonApiService api = HttpManager.getInstance().create(CommonApiService.class);
        rxManager.add(api.getSmsCaptcha(body), new ApiCallback<HttpResult<CaptchaResponse.Result>>(view) {
            @Override
            protected void onSuccess(HttpResult<CaptchaResponse.Result> result) {
                // onFinish comes first on both paths, so the waiting state ends before the result
                // is handled.
                callback.onFinish();
                callback.onSuccess();
            }

            @Override
            protected void onFail(Throwable e) {
                callback.onFinish();
                callback.onFailure();
            }

            @Override
            protected int getLoadType() {
                return 1;
            }
        });
    }
}
