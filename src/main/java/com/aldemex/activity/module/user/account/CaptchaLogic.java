/*
 * Requests SMS or voice captchas for a mobile number and, when the backend fails the request with
 * code 700, chains into an image-captcha popup whose entered code is then verified. An instance
 * holds the context, RxManager, view and CaptchaCallback that its request methods share. All four
 * public request methods go through validateAndRequestCaptcha, which checks the number's format,
 * and then sendCaptchaRequest, which picks the endpoint by type. The popup hands the typed code
 * back through Callback. verifyImageCaptchaWithCallbacks then reports to the CaptchaCallback, the
 * popup's ImageCaptchaCallback and an optional RequestCallback.
 */
package com.aldemex.activity.module.user.account;

import android.content.Context;

import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.extension.CommonExtensionsKt;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.CaptchaPopupUtil;
import com.aldemex.activity.model.oldResponse.CaptchaResponse;
import com.aldemex.activity.six.net.ApiServiceKt;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.JsonUtil;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.util.ToastUtils;
import com.aldemex.libvanke.varyview.IInteractorView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Requests sms/voice captchas and verifies image captchas.
 */
public class CaptchaLogic {

    /** Receives the picture code entered in the image-captcha popup. */
    public interface Callback {
        /**
         * Implemented inside sendCaptchaRequest to forward the typed code and the popup's own
         * result callback to verifyImageCaptchaWithCallbacks.
         */
        void onPicCodeEntered(String picCode, ImageCaptchaCallback mCapCallback);
    }

    /** Callbacks for a captcha request and its image-captcha follow-up. */
    public interface RequestCallback {
        /**
         * success and onFail report the SMS or voice request itself, while onSuccessEnd and
         * onErrorEnd report the later image verification. A 700 flow therefore fires onFail first
         * and then one of the End methods.
         */
        void success();
        void onSuccessEnd();
        void onFail();
        void onErrorEnd();
    }

    /**
     * Used only as the host for the image-captcha popup after a 700 response.
     */
    public Context context;
    public RxManager rxManager;
    /**
     * Read when a response arrives, not when the request is sent, so reassigning this public field
     * in between changes who is notified.
     */
    public CaptchaCallback callback;
    public IInteractorView view;

    /**
     * Creates one captcha helper instance.
     */
    public CaptchaLogic(Context context, RxManager rxManager, IInteractorView view, CaptchaCallback callback) {
        this.context = context;
        this.rxManager = rxManager;
        this.callback = callback;
        this.view = view;
    }

    /**
     * Verifies an image captcha code.
     */
    public static void verifyImageCaptcha(@Nullable RxManager rxManager,
                                          @NotNull CaptchaLogic.CaptchaCallback captchaCallback,
                                          @NotNull String mobile,
                                          @NotNull String service,
                                          @Nullable String picCode,
                                          @Nullable CaptchaLogic.ImageCaptchaCallback imageCapCallback) {
        // Delegates with a null RequestCallback, so only the CaptchaCallback and
        // ImageCaptchaCallback hear the result.
        verifyImageCaptchaWithCallbacks(rxManager, captchaCallback, mobile, service, picCode, imageCapCallback, null);
    }

    /**
     * Submits image captcha validation request.
     */
    public static void verifyImageCaptchaWithCallbacks(RxManager rxManager, CaptchaCallback captchaCallback, String mobile, String service, String picCode, ImageCaptchaCallback imageCapCallback, RequestCallback RComment) {
        // onStart fires synchronously before the request is queued; the success or failure
        // callbacks come later from the subscriber.
        if (captchaCallback != null) {
            captchaCallback.onStart();
        }

        // The mobile is passed through formatMobile here, whereas sendCaptchaRequest sends it as
        // given. Double-brace initialisation makes an anonymous HashMap subclass holding the three
        // form fields.
        rxManager.add(ApiServiceKt.getApiService().verifyImgCaptcha(new HashMap<String, String>() {{
            put("mobile", CommonExtensionsKt.formatMobile(mobile));
            put("service", service);
            put("picCode", picCode);
        }}), new RxSubscriber<HttpResultNew<CaptchaResponse.Result>>(null) {
            @Override
            public void onSuccess(HttpResultNew<CaptchaResponse.Result> captchaResponseHttpResult) {
                // Success is reported in a fixed order: the generic callback, then the popup's
                // callback, then RComment.onSuccessEnd.
                if (captchaCallback != null) {
                    captchaCallback.onSuccess();
                }
                if (imageCapCallback != null) {
                    imageCapCallback.onSuccess();
                }
                if (RComment != null) {
                    RComment.onSuccessEnd();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // The generic and request callbacks hear of the failure before the error body is
                // inspected, so neither ever sees the parsed model.
                if (captchaCallback != null) {
                    captchaCallback.onFail();
                }
                if (RComment != null) {
                    RComment.onErrorEnd();
                }

                CaptchaResponse model = null;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Only code 701 has its data parsed into a CaptchaResponse, and its message is
                    // toasted when non-empty. For any other error, model stays null and no toast
                    // is shown.
                    if (apiException.getCode() == 701) {
                        model = JsonUtil.fromJson(apiException.getData(), CaptchaResponse.class);
                        if (!StrUtil.isEmpty(apiException.getMessage())) {
                            ToastUtils.getInstance().showToast(apiException.getMessage());
                        }
                    }
                }
                // The popup's callback receives model, which is null for non-ApiException errors
                // and for codes other than 701.
                if (imageCapCallback != null) {
                    imageCapCallback.onFail(model);
                }
            }
        });
    }


    /**
     * An invalid mobile only triggers onInvalidMobile, and no request is sent.
     */
    public final void validateAndRequestCaptcha(String mobile, String service, int type, RequestCallback RComment) {
        // On rejection neither RComment nor the network is touched, and with a null callback the
        // rejection passes silently.
        boolean result = StrUtil.isMobileNumber(mobile);
        if (!result) {
            if (callback != null) {
                callback.onInvalidMobile();
            }
            return;
        }
        sendCaptchaRequest(mobile, service, type, RComment);
    }

    /**
     * Requests sms captcha.
     */
    public void requestSmsCaptcha(String mobile, String service) {
        // The overloads without RComment pass null, so only the instance's CaptchaCallback learns
        // the outcome.
        validateAndRequestCaptcha(mobile, service, CaptchaType.getSmsType(), null);
    }
    /**
     * Requests sms captcha and notifies callback result.
     */
    public void requestSmsCaptcha(String mobile, String service, RequestCallback RComment) {
        validateAndRequestCaptcha(mobile, service, CaptchaType.getSmsType(), RComment);
    }
    /**
     * Requests voice captcha.
     */
    public void requestVoiceCaptcha(String mobile, String service) {
        validateAndRequestCaptcha(mobile, service, CaptchaType.getVoiceType(), null);
    }
    /**
     * Requests voice captcha and notifies callback result.
     */
    public void requestVoiceCaptcha(String mobile, String service, RequestCallback RComment) {
        validateAndRequestCaptcha(mobile, service, CaptchaType.getVoiceType(), RComment);
    }

    /**
     * Sends captcha request to backend and maps error states.
     */
    public final void sendCaptchaRequest(String mobile, String service, int type, RequestCallback RComment) {
        // Both captcha endpoints take the same mobile/service map, built fresh on each call.
        CommonApiService service1 = HttpManager.getInstance().create(CommonApiService.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("service", service);
        Observable<HttpResult<CaptchaResponse.Result>> observable = null;

        // Any type other than voice falls back to the SMS endpoint; for example, type 0 or 3
        // requests an SMS code.
        if (type == CaptchaType.getSmsType()) {
            observable = service1.getSmsCaptcha(params);
        } else if (type == CaptchaType.getVoiceType()) {
            observable = service1.getVoiceCaptcha(params);
        } else {
            observable = service1.getSmsCaptcha(params);
        }

        rxManager.add(observable, new RxSubscriber<HttpResult<CaptchaResponse.Result>>(null) {
            @Override
            public void onSuccess(HttpResult<CaptchaResponse.Result> resultHttpResult) {
                if (callback != null) {
                    callback.onSuccess();
                }
                if (RComment != null) {
                    RComment.success();
                }
            }

            @Override
            public void onFail(Throwable e) {

                // Failure reaches both listeners before any popup appears, so a 700 response still
                // counts as onFail even though the flow continues.
                if (callback != null) {
                    callback.onFail();
                }
                if (RComment != null) {
                    RComment.onFail();
                }

                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode() == 700) { // 700: show the image-captcha popup
                        // The 700 body supplies result.pic_url for the popup. When result is null
                        // no popup is shown, and the flow ends after onFail.
                        CaptchaResponse response = JsonUtil.fromJson(apiException.getData(), CaptchaResponse.class);

                        if (response.result != null) {
                            CaptchaPopupUtil.show(context, rxManager, mobile, service, response.result.pic_url, new Callback() {
                                @Override
                                public void onPicCodeEntered(String picCode, ImageCaptchaCallback mCapCallback) {
                                    // Passes this instance's callback and the original RComment,
                                    // so the verification reports onSuccessEnd or onErrorEnd to
                                    // the same listener that saw the first request fail.
                                    verifyImageCaptchaWithCallbacks(rxManager, callback, mobile, service, picCode, mCapCallback, RComment);
                                }
                            });
                        }
                    } else {
                        // Other ApiException codes toast their message. Non-ApiException errors
                        // are reported only through the callbacks, with no toast.
                        ToastUtils.getInstance().showToast(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * sendCaptchaRequest compares type codes by value. These fields are public and mutable, so
     * changing them at runtime changes which endpoint each request method calls.
     */
    public static final class CaptchaType {
        public static int smsType = 1;
        public static int voiceType = 2;

        public static int getSmsType() {
            return smsType;
        }

        public static int getVoiceType() {
            return voiceType;
        }
    }
    
    /**
     * Supplied by the popup and called from verifyImageCaptchaWithCallbacks. onFail receives the
     * parsed 701 body or null.
     */
    public interface ImageCaptchaCallback {
        void onSuccess();
        void onFail(CaptchaResponse response);
    }
    /** Generic captcha-request callback. */
    public interface CaptchaCallback {
        /**
         * onStart fires only for image verification, while onSuccess and onFail fire for both the
         * first request and the verification. One 700 flow can thus deliver onFail and then
         * onSuccess.
         */
        void onStart();
        void onSuccess();
        void onInvalidMobile();
        void onFail();
    }
}
