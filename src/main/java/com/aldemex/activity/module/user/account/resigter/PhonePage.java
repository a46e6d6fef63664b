/*
 * Phone-number page whose check runs one-click carrier verification of the typed number.
 * setCheckCallBack goes through checkJG, then doJGCheck, which opens a progress dialog and asks
 * the SDK for a token, then verifyNumber, which posts that token with the typed phone, carrier,
 * device id and service type to the backend. The callback gets the backend's jverify code with 200
 * on success, or an error code otherwise. goNext is inherited as true, so PageHandler.navigateTo
 * pushes the next page after any reported result and its interceptPush decides what each code
 * means.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;

import com.aldemex.activity.App;
import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.utils.AppUtils;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.model.response.VerifyPhoneResponse;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

@Keep
public class PhonePage extends BasePage {
    private static final String ASK_PHONE = "android.permission.READ_PHONE_STATE_ask";
    private static final String TAG = PhonePage.class.getName();

    protected VsEditText mPhoneEdit;
    protected RxManager mRxManager;
    protected IInteractorView mParent;
    /**
     * Service type, sent as the service parameter of the verification request.
     */
    protected String mType;
    protected CaptchaUtil.PhoneCheckCallback mPhoneCheckCallback;

    public PhonePage(RxManager rxManager, IInteractorView parent, View mView, VsEditText phoneEdit, String service, CaptchaUtil.PhoneCheckCallback callback) {
        super(mView);
        this.mPhoneEdit = phoneEdit;
        this.mPhoneEdit.setInputType(102);
        this.mParent = parent;
        this.mRxManager = rxManager;
        this.mType = service;
        this.mPhoneCheckCallback = callback;
    }

    @Override
    public boolean isEnable() {
        boolean phoneData = this.verifyPhoneCaptchaData();

        return phoneData;
    }

    /**
     * Used by checked; isEnable only rejects an empty field, so a short number passes isEnable but
     * fails checked with the format warning.
     */
    private boolean isPhoneCaptchaDataReady() {
        return this.mPhoneEdit.isLengthValid();
    }

    private boolean verifyPhoneCaptchaData() {
        if (StrUtil.isEmpty(this.mPhoneEdit.getText().toString())) {
            this.mPhoneEdit.setWarnHint(R.string.warn_phone_empty);
            return false;
        } else {
            return true;
        }
    }


    @Override
    public boolean checked() {
        boolean res = isPhoneCaptchaDataReady();
        if (!res) {
            this.mPhoneEdit.setWarnHint(R.string.warn_phone_err);
        }
        return res;
    }

    @Override
    public void clearTips() {
        this.mPhoneEdit.setWarnHint("");
    }

    @Override
    public void setCheckCallBack(final Callback callBack) {
        checkJG(callBack);
    }

    @Override
    public boolean isShowProtocol() {
        return true;
    }

    public static String getTag() {
        return TAG;
    }

    private void doJGCheck(final Callback callBack) {
        // The dialog stays open until the SDK reports failure or verifyNumber's request ends.
        showDialog();
        // The one-click SDK's token for this SIM's number; the backend checks it against the typed number.
        JVerificationInterface.getToken(mPhoneEdit.getContext(), new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                // Only code 2000 continues, with content as the token and operator as the carrier;
                // any other SDK code is passed to the callback unchanged after the dialog is
                // closed.
                if (code == 2000) {
                    verifyNumber(content, operator, callBack);
                } else {
                    dismissDialog();
                    callBack.onResult("error", code);
                }
            }
        });
    }

    private void verifyNumber(final String token, final String carrier, final Callback callback) {
        // Without the field or a device id the request is not sent and the callback gets 202.
        if (mPhoneEdit == null || TextUtils.isEmpty(CommonUtil.getDeviceId())) {
            dismissDialog();
            callback.onResult("error", 202);
            return;
        }

        UserApiService userApiService = HttpManager.getInstance().createService(UserApiService.class);
        Map<String, Object> verifyParam = new HashMap<>();
        verifyParam.put("token", token);
        verifyParam.put("phone", mPhoneEdit.getText().toString());
        verifyParam.put("carrier", carrier);
        verifyParam.put("platform", "a");
        verifyParam.put("device", CommonUtil.getDeviceId());
        verifyParam.put("service", mType);

        // Both onSuccess and onFail close the progress dialog opened by doJGCheck; error results
        // reach the callback from isHandleError, not from onFail.
        mRxManager.subscribe(userApiService.verifyPhone(verifyParam), new RxSubscriber<HttpResultNew<VerifyPhoneResponse>>() {
            @Override
            public void onSuccess(final HttpResultNew<VerifyPhoneResponse> result) {
                dismissDialog();
                // A response without data is reported as 101 so the callback still hears back.
                if(result == null || result.getData() == null) {
                    callback.onResult("error", 101);
                    return;
                }
                VerifyPhoneResponse response = result.getData();
                if (response != null) {
                    String jverifyCode = response.getJVerifyCode();
                    callback.onResult(jverifyCode, 200);
                }
            }

            @Override
            public void onFail(Throwable e) {
                Logger.log(TAG, e.getMessage());
                dismissDialog();
            }

            @Override
            public boolean isHandleError(Throwable e) {
                if (e instanceof ApiException) {
                    int code = ((ApiException) e).getCode();
                    Logger.log(TAG, "verify error:code " + code);
                    // Code 115666 is reported to the callback as 203; any other failure, API or
                    // not, as 101.
                    if (code == 115666) {
                        callback.onResult("error", 203);
                    } else {
                        callback.onResult("error", 101);
                    }
                } else {
                    callback.onResult("error", 101);
                }
                return false;
            }
        });
    }

    private void dismissDialog() {
        if (mParent != null) {
            mParent.dismissProgressDialog();
        }
    }

    private void showDialog() {
        if (mParent != null) {
            mParent.showProgressDialog();
        }
    }

    /**
     * Lets code outside the instance close the dialog through a given page; p must not be null.
     */
    public static void dismissDialogStatic(PhonePage p) {
        p.dismissDialog();
    }

    private void checkJG(final Callback callBack) {
        // Without one-click verification on this device the answer is an error, and the SMS code page follows.
        if (mPhoneEdit != null && JVerificationInterface.checkVerifyEnable(mPhoneEdit.getContext())) {
            doJGCheck(callBack);
        } else {
            callBack.onResult("error", 101);
        }
    }
}
