/*
 * Confirms a card payment with an SMS code sent to the logged-in account's mobile, reusing the
 * parent phone/captcha screen with the phone input, password view and protocol row hidden.
 * getBundleExtras stores the card sign id from the launching intent, and initPages sets up one SMS
 * page. The captcha button and the voice row request a code for the account mobile. submitRequest
 * posts mobile, service name and entered code to the verify endpoint; on success it brings the pay
 * screen back to the top and posts a CardPayResultEvent carrying the sign id.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.model.event.CardPayResultEvent;
import com.aldemex.activity.module.ZZEContext;
import com.aldemex.activity.module.common.pay.NewPayActivity;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.account.PhoneCaptchaPasswordAct;
import com.aldemex.activity.module.user.account.resigter.Page;
import com.aldemex.activity.module.user.account.resigter.PageHandler;
import com.aldemex.activity.module.user.account.resigter.SmsPage;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FuCardCaptchaActivity extends PhoneCaptchaPasswordAct {

    /**
     * Starts as an empty string; getBundleExtras overwrites it with the "fucard_sign_id" extra,
     * which is null if the extra is absent, and a successful verification sends this value in
     * CardPayResultEvent.
     */
    public String signId = "";

    @Override
    public String getServiceName() {
        // Sent as the "service" parameter of the verify request in submitRequest.
        return "fucard_verify_code";
    }

    @Override
    public String getHintText() {
        // The number shown is the account mobile from user info, the same one the code is
        // requested for and verified against.
        return "验证码将发送至：" + getMobile();
    }

    @Override
    public int getSubmitTextId() {
        return R.string.comfirm_pay;
    }

    @Override
    public CaptchaUtil.PhoneCheckCallback getPhoneCheckCallback() {
        // Only the invalid-phone and error cases give feedback here; verify success and
        // already-bound are left empty.
        return new CaptchaUtil.PhoneCheckCallback() {
            @Override
            public void onPhoneInvalid() {
                ToastUtils.getInstance().show("请检查输入的手机号格式是否正确");
            }

            @Override
            public void onError() {
                phoneInput.setWarnHint(R.string.unknown_error);
            }

            @Override
            public void onVerifySuccess() {

            }

            @Override
            public void onPhoneAlreadyBound() {

            }
        };
    }

    @Override
    public boolean hasNextButton() {
        return true;
    }

    @Override
    public boolean hasPasswordInput() {
        return false;
    }

    @Override
    public boolean hasRightMenu() {
        return false;
    }

    @Override
    public void initPages() {
        List<Page> pageList = new ArrayList<>();
        // The list holds this one page, so the handler never moves to another page.
        SmsPage smsPage = new SmsPage(smsView, captchaInput, false);
        // Hidden because no password page is added, matching hasPasswordInput returning false.
        passwordView.setVisibility(View.GONE);
        pageList.add(smsPage);
        pageHandler = new PageHandler();
        pageHandler.setPages(pageList);
        pageHandler.setCallBack(this);
        pageHandler.setCurrentPage(smsPage);
    }

    public boolean isAutoSubmit() {
        return false;
    }

    @Override
    public void submitRequest(boolean hasJGVerifyCode) {

        // hasJGVerifyCode is ignored; this screen always verifies the SMS code from captchaInput
        // against the stored mobile.
        Map<String, String> parameters = new HashMap<>();
        // Mobile comes from user info, not from phoneInput, which initViewsAndEvents hides.
        parameters.put("mobile", getMobile());
        parameters.put("service", getServiceName());
        parameters.put("code", captchaInput.getText().toString());

        CommonApiService service = HttpManager.getInstance().createService(CommonApiService.class);
        mRxManager.add(service.checkVerifyCode(parameters), new RxSubscriber<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> stringHttpResult) {
                // SINGLE_TOP with CLEAR_TOP reuses an existing NewPayActivity in the task and
                // finishes the activities above it, this screen included; if none exists a new one
                // is started.
                Intent intent1 = new Intent(FuCardCaptchaActivity.this, NewPayActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                FuCardCaptchaActivity.this.startActivity(intent1);
                // Posted after the pay screen is started, so subscribers get the sign id of the
                // card that was just verified.
                EventBus.getDefault().post(new CardPayResultEvent(signId));
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    private String getMobile() {
        // Assumes user info is loaded; a null user info would throw here, and this method runs for
        // the hint, the code request and the submit.
        return ZZEContext.getInstance().getUserInfo().mobile;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // The parent reads its own extras first; extras must not be null, since getString is
        // called on it directly.
        super.getBundleExtras(extras);
        signId = extras.getString("fucard_sign_id");
    }

    @Override
    public CharSequence getTopTitle() {
        return "短信验证";
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // The number is not typed in, so the phone field is hidden.
        phoneInput.setVisibility(View.GONE);
        captchaInput.setTitleAndHint(R.string.captcha_title_hint, R.string.captcha_content_hint);
        captchaInput.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captchaUtil.requestSmsCaptchaForPhone(getMobile());
            }
        });

        voiceCaptchaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showParamDialog(new DialogUtil.Param(FuCardCaptchaActivity.this)
                        .withTitle("语言验证码")
                        .withMessage("我们将以电话的形式告知你验证码，你可能会接听到12599开头的来电，请放心接听")
                        .withConfirmText("现在接听")
                        .withCancelText("取消")
                        .withCallback(new DialogUtil.Callback() {
                            @Override
                            public void onConfirm(String s) {
                                // The voice code is requested only after the user confirms the
                                // dialog; cancel does nothing.
                                captchaUtil.requestVoiceCaptcha();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }));
            }
        });

        // The protocol row is hidden on this screen.
        protocolLayout.setVisibility(View.GONE);
    }


}
