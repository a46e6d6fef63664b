package com.aldemex.activity.act.account;

import android.text.TextUtils;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.oldResponse.CaptchaResponse;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

/**
 * The older account screens' SMS code sender (act.account.FVerifyPhoneActivity): asks the backend
 * to send a code to the number for the given service and tells the screen how it went.
 */
public class VerifyPresenter {
    public interface VerifyCallback {
        void onPhoneEmpty();

        void onRequestStart();

        void onCaptchaSent();

        void onCaptchaFailed();
    }

    private final IInteractorView view;
    private final RxManager rxManager;
    private final VerifyCallback callback;

    /** type names the account step the code is for ("create_user"); the request names its service. */
    public VerifyPresenter(IInteractorView view, RxManager rxManager, String type, VerifyCallback callback) {
        this.view = view;
        this.rxManager = rxManager;
        this.callback = callback;
    }

    public void sendCaptcha(String phone, String service) {
        if (TextUtils.isEmpty(phone)) {
            callback.onPhoneEmpty();
            return;
        }
        callback.onRequestStart();
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phone);
        body.put("service", service);
        CommonApiService apiService = HttpManager.getInstance().createService(CommonApiService.class);
        rxManager.subscribe(apiService.getSmsCaptcha(body), new RxSubscriber<HttpResult<CaptchaResponse.Result>>(view) {
            @Override
            public void onSuccess(HttpResult<CaptchaResponse.Result> data) {
                callback.onCaptchaSent();
            }

            @Override
            public void onFail(Throwable e) {
                callback.onCaptchaFailed();
            }
        });
    }
}
