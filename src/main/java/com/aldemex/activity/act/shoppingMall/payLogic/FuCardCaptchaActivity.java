/*
 * Asks the logged-in user for an SMS code before a card payment and, once the server accepts the
 * code, goes back to the payment screen. It reuses a phone-captcha base screen. The phone field is
 * hidden and filled from the stored user profile, so the code goes to the account's own number.
 * The card sign id read from the extras is carried through to the CardPayResultEvent posted after
 * PayActivity is started.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.model.event.CardPayResultEvent;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.pay.PayActivity;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.account.PhoneCaptchaPasswordAct;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FuCardCaptchaActivity extends PhoneCaptchaPasswordAct {
    private String fuCardSignId="";

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        mPhoneVet.setVisibility(View.GONE); //隐藏手机号输入框
        // Filled even while hidden, so the phone field holds the profile number rather than
        // staying empty.
        mPhoneVet.setText(getPhoneNumber());
        mCaptchaVet.setHints(R.string.captcha_title_hint, R.string.captcha_content_hint);
        captchaHelper.init();
    }

    @Override
    protected CaptchaUtil.PhoneCheckCallback phoneCheckCallback() {
        // Only a phone that passes the check starts the captcha helper. A format error shows a
        // toast, and a failed check puts a warning hint on the phone field.
        return new CaptchaUtil.PhoneCheckCallback() {
            @Override
            public void onPhoneFormatError() {
                ToastUtils.getInstance().show("请检查输入的手机号格式是否正确");
            }

            @Override
            public void onPhoneValid() {
                captchaHelper.start();
            }

            @Override
            public void onCheckFailed() {
                mPhoneVet.setWarnHint(R.string.unknown_error);
            }

            @Override
            public void onCheckComplete() {

            }
        };
    }

    @Override
    protected String getSendHint() {
        // The prompt names the destination number, because the user cannot see or edit the hidden
        // phone field.
        return "验证码将发送至：" + getPhoneNumber();
    }


    @Override
    protected void checkVerifyCode() {
        // The mobile comes from the profile, the service key matches getServiceType, and the code
        // is whatever is currently typed in the captcha field.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", getPhoneNumber());
        params.put("service", "fucard_verify_code");
        params.put("code", mCaptchaVet.getText().toString());
        CommonApiService mService = HttpManager.getInstance().create(CommonApiService.class);
        mRxManager.subscribe(mService.checkVerifyCode(params), new RxSubscriber(this) {
            @Override
            public void onSuccess(Object object) {
                HttpResult<String> response = (HttpResult) object;
                navigateToPay(response);
            }

            // FLAG_ACTIVITY_CLEAR_TOP makes Android close the screens above an existing
            // PayActivity in the task, this one included, instead of stacking a new copy. The
            // event then tells listeners which card sign id was verified.
            protected void navigateToPay(HttpResult<String> response) {
                Intent intent = new Intent(FuCardCaptchaActivity.this, PayActivity.class);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                EventBus.getDefault().post(new CardPayResultEvent(fuCardSignId));
            }

            @Override
            public void onFail(Throwable e) {

            }

        });
    }

    /**
     * Reads the mobile straight from the cached user profile, so a logged-in user with profile
     * info is a precondition of every caller.
     */
    private String getPhoneNumber() {
        return ZZEContext.getInstance().getUserInfo().mobile;
    }

    @Override
    protected void readExtras(Bundle extras) {
        super.readExtras(extras);
        // When the key is absent, Bundle.getString returns null, and that null replaces the empty
        // default and is what the event later carries.
        fuCardSignId=extras.getString("fucard_sign_id");
    }

    @Override
    public CharSequence getPageTitle() {
        return "短信验证";
    }



    /**
     * These overrides configure the base screen: the phone is fixed, a captcha must be entered,
     * and the phone check still runs, which is what triggers phoneCheckCallback.
     */
    @Override
    protected boolean isPhoneEditable() {
        return false;
    }

    @Override
    protected boolean isCaptchaRequired() {
        return true;
    }

    @Override
    protected boolean isSkipPhoneCheck() {
        return false;
    }

    @Override
    protected String getServiceType() {
        return "fucard_verify_code";
    }

    @Override
    protected int getButtonText() {
        return R.string.comfirm_pay;
    }

}
