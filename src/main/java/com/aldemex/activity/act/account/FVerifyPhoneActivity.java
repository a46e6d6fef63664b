/*
 * Lets the user confirm a phone number with a captcha code, then sends them on according to
 * whether an account exists. Edits to the phone field enable the captcha field only while the
 * number passes PhoneUtils.isValidPhone. The captcha field's button asks VerifyPresenter to send a
 * code, and a successful send starts a 60-second countdown on that button. The title bar's confirm
 * action runs validateInput, then verifyCaptcha, whose success calls loadWeixinUserInfo; that call
 * opens either the password-setup or the existing-account screen and finishes this one. The
 * countdown is the state shared between the presenter callback and onDestroy, which cancels it.
 */
package com.aldemex.activity.act.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.act.LoginNavigator;
import com.aldemex.activity.common.apiservice.CommonApiService;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.net.RxSubscriber;
import com.aldemex.activity.common.route.RouteDispatch;
import com.aldemex.activity.common.ui.BaseTitleActivity;
import com.aldemex.activity.model.oldResponse.UserInfo;
import com.aldemex.activity.module.user.account.wxlogin.WXAccountExistActivity;
import com.aldemex.activity.module.user.account.wxlogin.WXPasswordSetActivity;
import com.aldemex.activity.utils.CodeCountDown;
import com.aldemex.activity.utils.DialogUtils;
import com.aldemex.activity.utils.PhoneUtils;
import com.aldemex.activity.widget.view.VsEditText;
import com.aldemex.libvanke.data.HttpManager;
import com.aldemex.libvanke.net.HttpResult;
import com.aldemex.libvanke.net.HttpResultNew;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

//验证手机号码
@NBSInstrumented
public class FVerifyPhoneActivity extends BaseTitleActivity {
    @Override
    public CharSequence getTopTitle() {
        return "验证手机号";

    }

    /**
     * Filled in by ButterKnife.bind through FVerifyPhoneActivity_ViewBinding, which assigns these
     * fields directly, so they must not be private. Both are null until initViewsAndEvents runs.
     */
    @BindView(R.id.phoneVsEditText)
    VsEditText phoneVsEditText;
    @BindView(R.id.captchaVsEditText)
    VsEditText captchaVsEditText;
    /**
     * Null until the first successful captcha send; each onCaptchaSent creates a new one, and
     * onDestroy cancels and clears it.
     */
    private CodeCountDown countDownTimer;
    private LoginNavigator registerNavigator;
    /**
     * Created in initPresenters, which runs right after bindListeners; the captcha button reads it
     * only on click, by which time it is set.
     */
    private VerifyPresenter verifyPresenter;


    @Override
    public int getChildContentViewLayoutID() {
        return R.layout.activity_f_verify_phone;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Binding must come first, because bindListeners calls methods on phoneVsEditText and
        // captchaVsEditText and would hit null fields otherwise.
        ButterKnife.bind(this);
        bindListeners();
        initPresenters();

    }


    private void bindListeners() {
        // Confirm submits only when validateInput returns true; otherwise a warning is already on
        // the first failing field and nothing is sent.
        titleLayout.setRightTextColored(getString(R.string.comfirm) , R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (validateInput()) {
                    submit();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        phoneVsEditText.setHints(R.string.phone_num_title_hint , R.string.phone_num_content_hint);
        captchaVsEditText.setHints(R.string.captcha_title_hint , R.string.captcha_content_hint);
        // 监听输入,设置获取验证码按钮的可用性
        phoneVsEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {

            }

            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and re-checks the whole phone text, so an edit that makes
                // the number invalid disables the captcha field again.
                if (PhoneUtils.isValidPhone(phoneVsEditText.getText().toString())) {
                    captchaVsEditText.setEnabled(true);
                } else {
                    captchaVsEditText.setEnabled(false);
                }
            }
        });

        captchaVsEditText.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s , int start , int count , int after) {

            }

            @Override
            public void onTextChanged(CharSequence s , int start , int before , int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        captchaVsEditText.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The number is checked again at click time, and an invalid one only gets a
                // warning. A valid one is sent with service key "verify_fenvotra_mobile", the same
                // key verifyCaptcha uses when checking the code.
                if (!PhoneUtils.isValidPhone(phoneVsEditText.getText().toString())) {
                    phoneVsEditText.setWarnHint("请检查输入的手机号格式是否正确");
                } else {
                    verifyPresenter.sendCaptcha(phoneVsEditText.getText().toString() , "verify_fenvotra_mobile");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        registerNavigator =
            new LoginNavigator(this , mRxManager , new LoginNavigator.NavigatorParams(this ,
                RouteDispatch.resolveRoute("register_finish_act")));
    }

    private void initPresenters() {
        // Only a successful send changes state here, by starting the countdown; a failed send
        // shows an error dialog.
        verifyPresenter = new VerifyPresenter(this , mRxManager , "create_user" ,
            new VerifyPresenter.VerifyCallback() {
                @Override
                public void onPhoneEmpty() {
                    phoneVsEditText.setHint(R.string.warn_please_input_your_phoneNum);
                }

                @Override
                public void onRequestStart() {

                }

                @Override
                public void onCaptchaSent() {
                    // 60000 ms total at a 1000 ms interval gives 60 one-second ticks, shown on the
                    // captcha field's button text view.
                    countDownTimer =
                        new CodeCountDown(60000L , 1000L , captchaVsEditText.getButtonTextView() ,
                            FVerifyPhoneActivity.this);
                    countDownTimer.start();
                    captchaVsEditText.setWarnHint("获取验证码成功!");
                }

                @Override
                public void onCaptchaFailed() {
                    DialogUtils.showError("获取验证码失败" , "获取验证码失败!");
                }
            });
    }

    /**
     * Checks run in order and stop at the first failure, so each attempt warns on one field only:
     * empty phone, invalid phone, empty captcha, then a captcha length other than 6. For example,
     * a valid number with captcha "12345" fails the last check, shows warn_captcha_err and returns
     * false.
     */
    private boolean validateInput() {
        boolean success = false;
        if (TextUtils.isEmpty(phoneVsEditText.getText().toString())) {
            phoneVsEditText.setWarnHint(R.string.warn_phone_empty);
        } else if (!PhoneUtils.isValidPhone(phoneVsEditText.getText().toString())) {
            phoneVsEditText.setWarnHint(R.string.warn_phone_err);
        } else if (TextUtils.isEmpty(captchaVsEditText.getText().toString())) {
            captchaVsEditText.setWarnHint(R.string.warn_captcha_empty);
        } else if (captchaVsEditText.getText().toString().length() != 6) {
            captchaVsEditText.setWarnHint(R.string.warn_captcha_err);
        } else {
            success = true;
        }
        return success;
    }

    private void submit() {
        verifyCaptcha();
    }

    // 验证验证码
    private void verifyCaptcha() {
        // Phone and code are trimmed before sending; the service value is the same one passed to
        // sendCaptcha.
        Map<String , String> params = new HashMap<String , String>();
        params.put("mobile" , phoneVsEditText.getText().toString().trim());
        params.put("service" , "verify_fenvotra_mobile");
        params.put("code" , captchaVsEditText.getText().toString().trim());
        CommonApiService commonService = HttpManager.getInstance().createService(CommonApiService.class);
        // The response body is not read, so any result that reaches onSuccess goes straight to
        // loadWeixinUserInfo. onFail does nothing, and the user stays on this screen.
        mRxManager.subscribe(commonService.checkVerifyCode2(params) , new RxSubscriber<HttpResult<String>>(this) {
            @Override
            public void onSuccess(HttpResult<String> stringApiResponse) {
                handleCheckResult(stringApiResponse);
            }

            protected void handleCheckResult(HttpResult<String> response) {
                loadWeixinUserInfo();
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * 获取个人信息，判断 是否有账号，没有则转手机号注册，有帐号后绑定微信
     */
    protected void loadWeixinUserInfo() {
        UserApiService loginService = HttpManager.getInstance().createService(UserApiService.class);
        mRxManager.subscribe(loginService.getWXUserInfo() ,
            new RxSubscriber<HttpResultNew<UserInfo>>(null) {

            @Override
            public void onSuccess(HttpResultNew<UserInfo> stringApiResponse) {
                handleWeixinUserInfo(stringApiResponse);
            }

            protected void handleWeixinUserInfo(HttpResultNew<UserInfo> response) {
                // Null data means no account exists, so the trimmed phone goes to
                // WXPasswordSetActivity under "phone". Otherwise the UserInfo is passed as a
                // Serializable under "weiXinUserInfo" to WXAccountExistActivity. Both branches
                // call finish, so Back does not return here.
                if (response.getData() == null) {
                    //无账号则注册
                    Bundle bundle=new Bundle();
                    bundle.putString("phone",phoneVsEditText.getText().toString().trim());
                    readyGo(WXPasswordSetActivity.class,bundle);
                    finish();
                } else {
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("weiXinUserInfo",response.getData());
                    readyGo(WXAccountExistActivity.class,bundle);
                    finish();
                }
            }

            @Override
            public void onFail(Throwable e) {
                // On failure the message is logged and a toast shown; the screen stays open, so
                // the user can confirm again.
                Logger.log(e.getMessage());
                ToastUtils.getInstance().show("获取个人信息出错");
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating the button after the screen is gone; the
        // null check covers a screen where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
