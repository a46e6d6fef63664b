/*
 * Wires a phone field, a captcha field and an optional voice-captcha layout to a CaptchaLogic
 * instance that sends SMS or voice captcha requests. Either setupListeners or setupSendButton must
 * run first, since each one creates the captchaLogic that every request method calls. A successful
 * request restarts one shared countdown on the captcha button, and the countdown's callback
 * reveals the voice layout. Results go to two optional listeners: phoneCheckCallback gets
 * phone-validity and registration-check outcomes, and captchaCallback gets each CaptchaLogic event
 * after the internal hint updates.
 */
package com.aldemex.activity.module.user;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.SimpleCallback;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.utils.CaptchaCountDownTimerManager;
import com.aldemex.activity.common.widget.view.DialogUtil;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.user.account.CaptchaLogic;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

/**
 * @description 手机号验证工具类，集合验证码相关UI操作&验证手机号逻辑
 */
public class CaptchaUtil {

    /**
     * Passed to CaptchaLogic and to AppModel.checkPhoneRegistered so their requests use the
     * owner's RxManager.
     */
    public RxManager rxManager;
    public IInteractorView view;
    /**
     * Field read by the area-change listener, the setupListeners click path and
     * requestSmsCaptcha/requestVoiceCaptcha; setupSendButton takes its own parameter of the same
     * name.
     */
    public VsEditText phoneEditText;
    public VsEditText captchaEditText;
    /**
     * Only one countdown is kept; every successful request cancels the previous one before
     * creating a new one.
     */
    public CaptchaCountDownTimerManager countDownTimer;
    /**
     * Null until setupListeners or setupSendButton runs; each call replaces the previous instance.
     */
    public CaptchaLogic captchaLogic;
    public Context context;
    public LinearLayout layout;
    /**
     * Sent as the second argument of every CaptchaLogic request, next to the phone being verified.
     */
    public String phoneNumber;
    public PhoneCheckCallback phoneCheckCallback;
    /**
     * May be null; when set, it receives each CaptchaLogic event after this class has updated its
     * own hints.
     */
    public CaptchaLogic.CaptchaCallback captchaCallback;
    /**
     * When false, the countdown never brings up the voice-captcha entry.
     */
    public boolean voiceCaptchaEnabled = true;

    /**
     * Outcomes of the pre-request phone check: invalid input, an already bound number
     * (ApiException code 211), any other failure, or a number that passed the check.
     */
    public interface PhoneCheckCallback {
        void onPhoneInvalid();

        void onError();

        void onVerifySuccess();

        void onPhoneAlreadyBound();
    }

    /**
     * Delegates with a null captchaCallback, so CaptchaLogic events only update the internal hints
     * and timer.
     */
    public CaptchaUtil(Context context,
                       IInteractorView view,
                       RxManager rxManager,
                       VsEditText phone,
                       VsEditText captcha,
                       LinearLayout voiceCaptchaLayout,
                       String phoneNumber,
                       PhoneCheckCallback phoneCheckCallback) {
        this(context, view, rxManager, phone, captcha, voiceCaptchaLayout, phoneNumber, phoneCheckCallback, null);
    }

    public CaptchaUtil(Context context,
                       IInteractorView view,
                       RxManager rxManager,
                       VsEditText phone,
                       VsEditText captcha,
                       LinearLayout voiceCaptchaLayout,
                       String phoneNumber,
                       PhoneCheckCallback phoneCheckCallback,
                       CaptchaLogic.CaptchaCallback captchaCallback) {
        // Only stores references; no listener is attached and no CaptchaLogic exists until a setup
        // method runs.
        this.context = context;
        this.view = view;
        this.rxManager = rxManager;
        this.phoneEditText = phone;
        this.captchaEditText = captcha;
        this.layout = voiceCaptchaLayout;
        this.phoneNumber = phoneNumber;
        this.phoneCheckCallback = phoneCheckCallback;
        this.captchaCallback = captchaCallback;

    }

    /**
     * With needPhoneCheck false, a valid phone goes straight to requestSmsCaptcha; with true, it
     * only runs the registration lookup and reports through phoneCheckCallback, so the caller must
     * request the SMS itself, typically from onVerifySuccess.
     */
    public void setupListeners(final boolean needPhoneCheck) {
        if (phoneEditText != null) {
            phoneEditText.setOnAreaChangeListener(new VsEditText.OnAreaChangeListener() {
                @Override
                public void onChange() {
                    // Re-evaluated on each area change, so the warning clears and the normal hint
                    // returns once the length becomes valid.
                    if (!phoneEditText.isLengthValid()) {
                        phoneEditText.setWarnHint(R.string.warn_phone_err);
                    } else {
                        phoneEditText.setWarnHint(null);
                        String tips = phoneEditText.getResources().getString(R.string.mine_infor_phone_num);
                        phoneEditText.setHintText(tips, R.color.V4_F3);
                    }
                }
            });
        }

        // Each event first updates the captcha or phone field and then forwards to
        // captchaCallback, so listeners see the new hint already shown.
        captchaLogic = new CaptchaLogic(context, rxManager, view, new CaptchaLogic.CaptchaCallback() {
            @Override
            public void onFail() {
                if (captchaEditText != null) {
                    captchaEditText.setWarnHint("获取验证码失败，请重试!");
                }

                if (captchaCallback != null) {
                    captchaCallback.onFail();
                }
            }

            @Override
            public void onStart() {
                if (captchaCallback != null) {
                    captchaCallback.onStart();
                }
            }

            @Override
            public void onInvalidMobile() {
                if (null != phoneEditText) {
                    phoneEditText.setHint(R.string.warn_please_input_your_phoneNum);
                }

                if (captchaCallback != null) {
                    captchaCallback.onInvalidMobile();
                }
            }

            @Override
            public void onSuccess() {
                // Cancelling first stops two countdowns from writing to the same button text view
                // after a quick second request.
                if (countDownTimer != null) {
                    countDownTimer.cancelTimer();
                }
                if (null != captchaEditText) {
                    countDownTimer = new CaptchaCountDownTimerManager(context,
                            captchaEditText.getButtonTextView(),
                            60L,
                            1L,
                            30L,
                            new SimpleCallback() {
                                @Override
                                public void onCallback(Object o) {
                                    // voiceCaptchaEnabled is read when the countdown fires rather
                                    // than when it is created, so setVoiceCaptchaEnabled(false)
                                    // still suppresses the layout for a timer already running.
                                    if (null != layout && voiceCaptchaEnabled) {
                                        layout.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                    countDownTimer.startTimer();
                    captchaEditText.setWarnHint("获取验证码成功!");
                }

                if (captchaCallback != null) {
                    captchaCallback.onSuccess();
                }
            }
        });

        if (null != captchaEditText) {
            // phoneEditText is dereferenced here without a null check, so this listener expects
            // the phone field to be present whenever the captcha field is.
            captchaEditText.setOnButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 获取手机号
                    if (!phoneEditText.isLengthValid()) {
                        // 手机号不正确不能获取验证码
                        if (phoneCheckCallback != null) {
                            phoneCheckCallback.onPhoneInvalid();
                        }
                    } else if (!needPhoneCheck) {
                        // 不需要手机号验证
                        requestSmsCaptcha();
                    } else {
                        // 需要手机号验证, 先判断手机号是否可以被绑定
                        String phone = phoneEditText.getEditContent();
                        // Each failure ends in exactly one callback: an ApiException with code 211
                        // gives onPhoneAlreadyBound, one with any other code gives onError, and
                        // any other exception gives onError via the earlier check.
                        AppModel.getInstance().checkPhoneRegistered(view, rxManager, phone, new VsCallback<String>() {
                            @Override
                            public void onFail(Exception e) {
                                Logger.logDebug(e.getMessage());
                                // A failure that is not an ApiException is reported through
                                // phoneCheckCallback.onError().
                                if (!(e instanceof ApiException) && phoneCheckCallback != null) {
                                    phoneCheckCallback.onError();
                                }
                                if (e instanceof ApiException) {
                                    // 手机号已被绑定
                                    if (((ApiException) e).getCode() == 211) {
                                        if (phoneCheckCallback != null) {
                                            phoneCheckCallback.onPhoneAlreadyBound();
                                        }
                                    } else {
                                        // 其他错误
                                        if (phoneCheckCallback != null) {
                                            phoneCheckCallback.onError();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(String s) {
                                // 手机号检验可以绑定
                                if (phoneCheckCallback != null) {
                                    // Success only reports that the number may be bound; no
                                    // captcha request is sent from here.
                                    phoneCheckCallback.onVerifySuccess();
                                }
                            }
                        });
                    }
                }
            });
        }

        // Confirming the dialog requests a voice captcha for the current phone field text;
        // cancelling does nothing.
        if (null != layout) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showParamDialog(new DialogUtil.Param(context)
                            .withTitle("语言验证码")
                            .withMessage("我们将以电话的形式告知你验证码，你可能会接听到12599开头的来电，请放心接听")
                            .withConfirmText("现在接听")
                            .withCancelText("取消")
                            .withCallback(new DialogUtil.Callback() {
                                @Override
                                public void onCancel() { }

                                @Override
                                public void onConfirm(String content) {
                                    requestVoiceCaptcha();
                                }
                            }));
                }
            });
        }
    }

    /**
     * Takes effect for the next countdown callback, including one from a timer already started.
     */
    public void setVoiceCaptchaEnabled(boolean enabled) {
        this.voiceCaptchaEnabled = enabled;
    }

    /**
     * Reads the phone through getEditContent and uses the phoneNumber field as the second request
     * argument.
     */
    public void requestSmsCaptcha() {
        String phone = phoneEditText.getEditContent();
        requestSmsCaptchaForPhone(phone);
    }

    /**
     * Skips the field read, so the caller supplies the phone, e.g. one already checked elsewhere.
     */
    public void requestSmsCaptchaForPhone(String phone) {
        captchaLogic.requestSmsCaptcha(phone, phoneNumber);
    }

    /**
     * The supplied RequestCallback is passed to CaptchaLogic alongside the CaptchaCallback set up
     * earlier.
     */
    public void requestSmsCaptchaWithCallback(String phone, CaptchaLogic.RequestCallback callback) {
        captchaLogic.requestSmsCaptcha(phone, phoneNumber, callback);
    }

    /**
     * Reads the raw text via getText().toString(), unlike requestSmsCaptcha, which uses
     * getEditContent.
     */
    public void requestVoiceCaptcha() {
        String phone = phoneEditText.getText().toString();
        requestVoiceCaptchaForPhone(phone);
    }

    /**
     * Requires captchaLogic from a setup method; the request uses the phoneNumber field as its
     * second argument.
     */
    public void requestVoiceCaptchaForPhone(String phone) {
        captchaLogic.requestVoiceCaptcha(phone, phoneNumber);
    }

    /**
     * Same as requestVoiceCaptchaForPhone but with a per-request RequestCallback.
     */
    public void requestVoiceCaptchaWithCallback(String phone, CaptchaLogic.RequestCallback callback) {
        captchaLogic.requestVoiceCaptcha(phone, phoneNumber, callback);
    }

    /**
     * A null sendButton returns before captchaLogic is created. With addClick false, captchaLogic
     * and the voice-layout listener are still set up, but no click handler is attached to the
     * button.
     */
    public void setupSendButton(View sendButton, final String emailNumber, final VsEditText phoneEditText, boolean addClick) {
        if (sendButton == null) {
            return;
        }
        // Replaces any CaptchaLogic from setupListeners; in these callbacks phoneEditText is the
        // method parameter, not the field.
        captchaLogic = new CaptchaLogic(context, rxManager, view, new CaptchaLogic.CaptchaCallback() {
            @Override
            public void onFail() {
                // captchaEditText is used without a null check in this CaptchaLogic, so this path
                // expects a captcha field to have been supplied.
                captchaEditText.setWarnHint("获取验证码失败，请重试!");
                if (captchaCallback != null) {
                    captchaCallback.onFail();
                }
            }

            @Override
            public void onStart() {
                if (captchaCallback != null) {
                    captchaCallback.onStart();
                }
            }

            @Override
            public void onInvalidMobile() {
                if (null != phoneEditText) {
                    phoneEditText.setHint(R.string.warn_please_input_your_phoneNum);
                }

                if (captchaCallback != null) {
                    captchaCallback.onInvalidMobile();
                }
            }

            @Override
            public void onSuccess() {
                if (countDownTimer != null) {
                    countDownTimer.cancelTimer();
                }
                // Same countdown as in setupListeners, but created unconditionally.
                countDownTimer = new CaptchaCountDownTimerManager(context,
                        captchaEditText.getButtonTextView(),
                        60L,
                        1L,
                        30L,
                        new SimpleCallback() {
                            @Override
                            public void onCallback(Object o) {
                                if (null != layout && voiceCaptchaEnabled) {
                                    layout.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                countDownTimer.startTimer();
                captchaEditText.setWarnHint("获取验证码成功!");

                if (captchaCallback != null) {
                    captchaCallback.onSuccess();
                }
            }
        });

        if (addClick) {
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The parameter field wins only while it is visible; e.g. if it is GONE or
                    // INVISIBLE, or null, emailNumber is validated and checked instead.
                    String phone = emailNumber;
                    if (phoneEditText != null && phoneEditText.getVisibility() != View.INVISIBLE && phoneEditText.getVisibility() != View.GONE) {
                        phone = phoneEditText.getEditContent();
                    }
                    // 获取手机号
                    if (!StrUtil.isPhoneNumber(phone)) {
                        // 手机号不正确不能获取验证码
                        if (phoneCheckCallback != null) {
                            // Validity here comes from StrUtil.isPhoneNumber on the chosen string,
                            // not from the field's isLengthValid.
                            phoneCheckCallback.onPhoneInvalid();
                        }
                    } else {
                        // 先判断手机号是否可以被绑定
                        AppModel.getInstance().checkPhoneRegistered(view, rxManager, phone, new VsCallback<String>() {
                            @Override
                            public void onFail(Exception e) {
                                // Failure mapping matches setupListeners: code 211 goes to
                                // onPhoneAlreadyBound, and any other ApiException or non-API
                                // exception goes to onError.
                                Logger.logDebug(e.getMessage());
                                // A failure that is not an ApiException is reported through
                                // phoneCheckCallback.onError().
                                if (!(e instanceof ApiException) && phoneCheckCallback != null) {
                                    phoneCheckCallback.onError();
                                }
                                if (e instanceof ApiException) {
                                    //手机号已被绑定
                                    if (((ApiException) e).getCode() == 211) {
                                        if (phoneCheckCallback != null) {
                                            phoneCheckCallback.onPhoneAlreadyBound();
                                        }
                                    } else {
                                        // 其他错误
                                        if (phoneCheckCallback != null) {
                                            phoneCheckCallback.onError();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(String s) {
                                // 手机号检验可以绑定
                                if (phoneCheckCallback != null) {
                                    // As in setupListeners, no captcha request follows
                                    // automatically; the registration check is always performed on
                                    // this path.
                                    phoneCheckCallback.onVerifySuccess();
                                }
                            }
                        });
                    }
                }
            });
        }

        // The voice request reads the phoneEditText field, not the phoneEditText parameter passed
        // to this method.
        if (null != layout) {
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.showParamDialog(new DialogUtil.Param(context)
                            .withTitle("语言验证码")
                            .withMessage("我们将以电话的形式告知你验证码，你可能会接听到12599开头的来电，请放心接听")
                            .withConfirmText("现在接听")
                            .withCancelText("取消")
                            .withCallback(new DialogUtil.Callback() {
                                @Override
                                public void onCancel() { }

                                @Override
                                public void onConfirm(String content) {
                                    requestVoiceCaptcha();
                                }
                            }));
                }
            });
        }
    }
}
