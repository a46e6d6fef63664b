/*
 * Phone-number page that decides whether the flow may advance from a single registration lookup on
 * the typed number, without one-click verification. setCheckCallBack starts the lookup, records
 * the outcome in nextAllowed and then reports ("error", 101) to any given callback on every path.
 * PageHandler.navigateTo then asks goNext, which returns nextAllowed, so that flag alone decides
 * whether the next page is pushed. jgRequired flips which outcome allows moving on, and
 * phoneCheckCallback is told about the cases the page does not handle itself.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.util.StrUtil;
import com.aldemex.libvanke.varyview.IInteractorView;

public class PhoneNoJGPage extends BasePage {
    public VsEditText phoneEdit;
    /**
     * When true, a code 211 failure allows moving on and a successful lookup does not; when false
     * the reverse holds.
     */
    public boolean jgRequired;
    public boolean nextAllowed = false;
    public CaptchaUtil.PhoneCheckCallback phoneCheckCallback;
    public IInteractorView parent;
    public RxManager rxManager;
    public String type;
    public static final String PAGE_NAME = PhonePage.class.getName();

    public PhoneNoJGPage(RxManager rxManager, IInteractorView parent, View mView, VsEditText phoneEdit, String type, CaptchaUtil.PhoneCheckCallback phoneCheckCallback, boolean jRequired) {
        super(mView);
        this.phoneEdit = phoneEdit;
        this.parent = parent;
        this.rxManager = rxManager;
        this.type = type;
        this.phoneCheckCallback = phoneCheckCallback;
        this.jgRequired = jRequired;
    }

    /**
     * checked uses the field's length rule, while isEnable only rejects an empty field.
     */
    private boolean isPhoneCaptchaDataReady() {
        return this.phoneEdit.isLengthValid();
    }

    private boolean verifyPhoneCaptchaData() {
        if (StrUtil.isEmpty(this.phoneEdit.getText().toString())) {
            this.phoneEdit.setWarnHint(R.string.warn_phone_empty);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isEnable() {
        return verifyPhoneCaptchaData();
    }

    @Override
    public boolean checked() {
        boolean res = isPhoneCaptchaDataReady();
        if (!res) {
            this.phoneEdit.setWarnHint(R.string.warn_phone_err);
        }
        return res;
    }

    @Override
    public void clearTips() {
        this.phoneEdit.setWarnHint("");
    }

    @Override
    public boolean goNext() {
        return nextAllowed;
    }

    @Override
    public void setCheckCallBack(Page.Callback callBack) {
        AppModel.getInstance().checkPhoneRegistered(parent, rxManager,this.phoneEdit.getEditContent(), new VsCallback<String>() {
            @Override
            public void onFail(final Exception e) {
                Logger.debug(e.getMessage());
                if (e instanceof ApiException) {
                    int code = ((ApiException) e).getCode();
                    if(code == 211) {
                        if(!jgRequired) {
                            if(phoneCheckCallback != null) {
                                phoneCheckCallback.onPhoneAlreadyBound();
                            }
                        }
                        if(jgRequired) {
                            setJgVerified(true);
                        } else {
                            setJgVerified(false);
                        }
                    } else {
                        // Any other API code, like any non-API failure below, blocks moving on;
                        // only other API codes reach onError.
                        if(phoneCheckCallback != null) {
                            phoneCheckCallback.onError();
                        }
                        setJgVerified(false);
                    }

                    // nextAllowed is set before the callback because navigateTo reads goNext
                    // synchronously inside it.
                    if (callBack != null) {
                        callBack.onResult("error", 101);
                    }

                } else {
                    setJgVerified(false);
                    if (callBack != null) {
                        callBack.onResult("error", 101);
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!jgRequired) {
                    setJgVerified(true);
                } else {
                    // With jgRequired true a found number blocks moving on, and onVerifySuccess
                    // tells the owner instead.
                    setJgVerified(false);
                    if(phoneCheckCallback != null) {
                        phoneCheckCallback.onVerifySuccess();
                    }
                }

                // The result string and code match the failure cases; goNext carries the real
                // outcome.
                if (callBack != null) {
                    callBack.onResult("error", 101);
                }
            }
        });
    }

    @Override
    public boolean isShowProtocol() {
        return true;
    }

    private void setJgVerified(boolean verified) {
        this.nextAllowed = verified;
    }
}
