/*
 * Drives a password-recovery screen: the user enters a phone number, asks for a verification code,
 * enters a new password, and submits all three to the user API. The captcha button first checks
 * that the phone is registered. It then hands the number to a VerifyCodeHelper, whose callback
 * starts a countdown on the captcha field. Text watchers enable or disable the captcha field and
 * the next button as the user types, and validateInput re-checks every field in a fixed order
 * before submitPasswordReset sends the request. The countdown timer is the only state kept across
 * callbacks, and onDestroy cancels it.
 */
package com.aldemex.activity.act.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.aldemex.activity.R;
import com.aldemex.activity.callback.StringCallback;
import com.aldemex.activity.common.apiservice.UserApiService;
import com.aldemex.activity.common.callback.ApiCallback;
import com.aldemex.activity.common.ui.BaseActivity;
import com.aldemex.activity.widget.commonview.CommonToast;
import com.aldemex.activity.model.AppModel;
import com.aldemex.activity.model.UserModel;
import com.aldemex.activity.utils.CaptchaCountDownTimer;
import com.aldemex.activity.utils.LogUtils;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.activity.utils.ViewUtils;
import com.aldemex.activity.widget.view.VsEditText;
import com.aldemex.libvanke.api.ApiClient;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.net.ApiResponse;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class PasswordFindAct extends BaseActivity {
    @BindView(R.id.hintTextView)
    TextView hintTextView;
    @BindView(R.id.phoneVsEditText)
    VsEditText phoneVsEditText;
    @BindView(R.id.captchaVsEditText)
    VsEditText captchaVsEditText;
    @BindView(R.id.passwordVsEditText)
    VsEditText passwordVsEditText;
    @BindView(R.id.tvServiceProtocol)
    TextView tvServiceProtocol;
    @BindView(R.id.nextButton)
    Button nextButton;
    @BindView(R.id.serviceProtocolLinearLayout)
    LinearLayout serviceProtocolLinearLayout;

    /**
     * Created in setupCaptchaHelper, which initViewsAndEvents runs after setupViews; it is read
     * only inside click callbacks, so it is already set when any captcha request can happen.
     */
    private VerifyCodeHelper captchaHelper;
    /**
     * Null until the first successful code send; each later send assigns a new timer, and
     * onDestroy cancels whichever one is current.
     */
    private CaptchaCountDownTimer countDownTimer;

    @Override
    public CharSequence getToolbarTitle() {
        return getString(R.string.find_password);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_password_find;
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setupViews();
        setupCaptchaHelper();
    }

    private void setupCaptchaHelper() {
        // Each callback reacts to one outcome of requestCaptcha: an invalid phone changes the
        // phone hint, a sent code starts the countdown, and a failure is only logged.
        captchaHelper = new VerifyCodeHelper(this, mRxManager, "reset_fenvotra_password", new VerifyCodeHelper.VerifyCodeCallback() {
            @Override
            public void onPhoneInvalid() {
                phoneVsEditText.setHint(R.string.warn_please_input_your_phoneNum);
            }

            @Override
            public void onCaptchaRequested() {

            }

            @Override
            public void onCaptchaSent() {
                // Built with 60 * 1000 = 60000 and 1000, the captcha field's button text view and
                // this activity; it is kept in the field so onDestroy can cancel it.
                countDownTimer = new CaptchaCountDownTimer(60 * 1000, 1000, captchaVsEditText.getButtonTextView(), PasswordFindAct.this);
                countDownTimer.start();
                captchaVsEditText.setWarnHint("获取验证码成功!");
            }

            @Override
            public void onCaptchaFailed() {
                LogUtils.log("获取验证码失败", "获取验证码失败!");
            }
        });
    }

    private void setupViews() {
        //设置提示头部
        phoneVsEditText.setHints(R.string.phone_num_title_hint, R.string.phone_num_content_hint);
        captchaVsEditText.setHints(R.string.captcha_title_hint, R.string.captcha_content_hint);
        passwordVsEditText.setHints(R.string.password_title_hint_find_password, R.string.password_content_hint_find_password);

        //按钮文案
        nextButton.setText(R.string.btn_confirm);
        hintTextView.setVisibility(View.GONE);

        phoneVsEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only a number that StrUtil.isPhoneNumber accepts enables the captcha field, and
                // any edit that breaks the format disables it again. This watcher does not call
                // updateNextButton, so a phone edit alone leaves the next button's state as it
                // was.
                if (!StrUtil.isPhoneNumber(phoneVsEditText.getText().toString())) {
                    captchaVsEditText.setEnabled(false);
                } else {
                    captchaVsEditText.setEnabled(true);
                }
            }
        });
        captchaVsEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Captcha and password edits both re-run updateNextButton, so its enabled state is
                // recomputed from all three fields.
                updateNextButton();
            }
        });
        captchaVsEditText.setOnButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The format is checked again at click time; only a well-formed number goes on to
                // the registration lookup.
                if (!StrUtil.isPhoneNumber(phoneVsEditText.getText().toString())) {
                    phoneVsEditText.setWarnHint("请检查输入的手机号格式是否正确");
                } else {
                    //校验手机号是否已注册
                    AppModel.getInstance().isPhoneRegistered(PasswordFindAct.this, mRxManager, phoneVsEditText.getText().toString(),
                            new StringCallback<String>() {
                                @Override
                                public void onSuccess(String mistake) {
                                    // The field text is re-read when the lookup succeeds and
                                    // passed to the helper, whose onCaptchaSent callback then
                                    // starts the countdown.
                                    captchaHelper.requestCaptcha(phoneVsEditText.getText().toString());
                                }

                                @Override
                                public void onError(Exception e) {
                                    Logger.log(e.getMessage());
                                    // Errors that are not ApiException are logged and a general
                                    // message is shown.
                                    if (e instanceof ApiException) {
                                        //此手机号未注册过
                                        if (((ApiException) e).getCode() == 211) {
                                            // Only code 211 produces a warning on the phone field;
                                            // every other code falls through to the same general
                                            // toast as a non-API error.
                                            phoneVsEditText.setWarnHint(R.string.warn_phone_have_not_registered);
                                        } else {
                                            ToastUtils.getInstance().show("检查手机号是否已注册出问题啦");
                                        }
                                    } else {
                                        ToastUtils.getInstance().show("检查手机号是否已注册出问题啦");
                                    }
                                }
                            });
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        passwordVsEditText.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        // Both views are hidden here; the listener below still gives nextButton the same
        // validate-then-submit path as the toolbar button registered after it.
        serviceProtocolLinearLayout.setVisibility(View.GONE);
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (validateInput()) {
                    submitPasswordReset();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        setRightButton(R.string.confirm, R.color.theme, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (validateInput()) {
                    submitPasswordReset();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Enabling needs a well-formed phone plus a non-empty captcha and password. It checks presence
     * only, so a 5-digit code or a 7-character password still enables the button and is rejected
     * later by validateInput.
     */
    private void updateNextButton() {
        if (StrUtil.isPhoneNumber(phoneVsEditText.getText().toString()) && !StrUtil.isEmpty(captchaVsEditText.getText().toString())
                && !StrUtil.isEmpty(passwordVsEditText.getText().toString())) {
            nextButton.setEnabled(true);
        } else {
            nextButton.setEnabled(false);
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, which gets a warning hint on its own
     * field; only the final branch sets valid. Example: with a valid phone and captcha "12345"
     * (length 5), warn_captcha_err is shown and false is returned without looking at the password.
     * A 7-character password fails the < 8 check, and an 8-character one passes.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (StrUtil.isEmpty(phoneVsEditText.getText().toString())) {
            phoneVsEditText.setWarnHint(R.string.warn_phone_empty);
        } else if (!StrUtil.isPhoneNumber(phoneVsEditText.getText().toString())) {
            phoneVsEditText.setWarnHint(R.string.warn_phone_err);
        } else if (StrUtil.isEmpty(captchaVsEditText.getText().toString())) {
            captchaVsEditText.setWarnHint(R.string.warn_captcha_empty);
        } else if (captchaVsEditText.getText().toString().length() != 6) {
            captchaVsEditText.setWarnHint(R.string.warn_captcha_err);
        } else if (StrUtil.isEmpty(passwordVsEditText.getText().toString())) {
            passwordVsEditText.setWarnHint(R.string.warn_password_empty);
        } else if (passwordVsEditText.getText().toString().length() < 8) {
            passwordVsEditText.setWarnHint(R.string.warn_password_err);
        } else {
            valid = true;
        }
        return valid;
    }

    private void submitPasswordReset() {
        UserApiService apiService = ApiClient.getInstance().create(UserApiService.class);
        // The keys mobile, verify_code and new_password are the request field names sent to
        // resetPassword; the values are the raw field texts that validateInput has already
        // checked.
        Map<String, Object> data = new HashMap<>();
        data.put("mobile", phoneVsEditText.getText().toString());
        data.put("verify_code", captchaVsEditText.getText().toString());
        data.put("new_password", passwordVsEditText.getText().toString());

        ApiCallback callback = new ApiCallback(this) {
            @Override
            public void onSuccess(Object model) {
                // The result is cast to ApiResponse, but onResetSuccess never reads it; a success
                // alone triggers the steps that follow.
                onResetSuccess((ApiResponse) model);
            }

            @Override
            public int getLoadType() {
                return 1;
            }

            protected void onResetSuccess(ApiResponse model) {
                // The success toast comes first, then the field's phone is recorded through
                // updateLoginPhone, and only then is ViewUtils.afterPasswordReset called.
                CommonToast.show(PasswordFindAct.this, "找回成功", R.mipmap.success_reminder);
                UserModel.getInstance().updateLoginPhone(phoneVsEditText.getText().toString());
                ViewUtils.afterPasswordReset(PasswordFindAct.this);
            }

            @Override
            public void onFail(Throwable mistake) {

            }
        };
        // The request is subscribed through mRxManager, the same manager given to the captcha
        // helper and the registration lookup.
        mRxManager.subscribe(apiService.resetPassword(data), callback);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // super.onCreate runs before tracing starts, whereas the other lifecycle hooks below
        // report their event before calling super.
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
        // Stops the countdown from onCaptchaSent before teardown; the null check covers a visit
        // where no code was ever sent, and clearing the field drops the reference.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
