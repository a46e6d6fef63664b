/*
 * Registration variant of the phone page that first asks whether the typed number is already
 * registered and only then runs the inherited one-click verification. The lookup result sets
 * registerAllowed before the callback fires, and goNext returns it, so PageHandler.navigateTo
 * pushes the next page only when the lookup let the flow continue. A number reported as registered
 * instead gets a warning hint and a dialog offering to open the login screen with the number
 * filled in.
 */
package com.aldemex.activity.module.user.account.resigter;

import android.content.Intent;
import android.view.View;

import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.widget.view.VsEditText;
import com.aldemex.activity.module.AppModel;
import com.aldemex.activity.module.user.CaptchaUtil;
import com.aldemex.activity.module.user.account.LoginAct;
import com.aldemex.baseui.helper.VkDialogHelper;
import com.aldemex.baseui.widget.dialog.CustomDialog;
import com.aldemex.libvanke.data.RxManager;
import com.aldemex.libvanke.net.ApiException;
import com.aldemex.libvanke.util.Logger;
import com.aldemex.libvanke.varyview.IInteractorView;

public class PhoneRegisterPage extends PhonePage {
   public boolean registerAllowed;

    public PhoneRegisterPage(RxManager rxManager, IInteractorView parent, View mView, VsEditText phoneEdit, String service, CaptchaUtil.PhoneCheckCallback callback) {
        super(rxManager, parent, mView, phoneEdit, service, callback);
    }

    @Override
    public boolean goNext() {
        // PhonePage inherits goNext from BasePage, which returns true, so this comes down to
        // registerAllowed.
        return registerAllowed & super.goNext();
    }

    @Override
    public void setCheckCallBack(final Callback callBack) {
        AppModel.getInstance().checkPhoneRegistered(mParent, mRxManager,this.mPhoneEdit.getEditContent(), new VsCallback<String>() {
            @Override
            public void onFail(final Exception e) {
                Logger.debug(e.getMessage());
                if (e instanceof ApiException) {
                    int code = ((ApiException) e).getCode();
                    // Code 211 is the only lookup failure that lets registration continue; the
                    // same callback then goes to the one-click check, which reports the final
                    // result.
                    if(code == 211) {
                        setRegisterAllowed(true);
                        PhoneRegisterPage.super.setCheckCallBack(callBack);
                    } else {
                        setRegisterAllowed(false);
                        mPhoneEdit.setWarnHint(R.string.unknown_error);
                        callBack.onResult("error", 101);
                    }

                } else {
                    setRegisterAllowed(false);
                    mPhoneEdit.setWarnHint("网络异常");
                    callBack.onResult("error", 101);
                }
            }

            @Override
            public void onSuccess(String result) {
                if(mPhoneEdit != null) {
                    mPhoneEdit.setWarnHint(mPhoneEdit.getContext().getString(R.string.phone_num_is_registed));
                }
                // Set before the callback because navigateTo reads goNext synchronously inside it,
                // so this 101 never leads to a push.
                setRegisterAllowed(false);
                callBack.onResult("error", 101);

                VkDialogHelper.showMessageDialogWithAccent(mPhoneEdit.getContext(), "", mPhoneEdit.getContext().getString(R.string.has_login), mPhoneEdit.getContext().getString(R.string.goto_login), mPhoneEdit.getContext().getString(R.string.cancel), new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int action) {
                        // The positive action opens LoginAct with the typed number as the phone
                        // extra; both actions close the dialog.
                        if(mPhoneEdit.getContext() != null) {
                            Intent intent = new Intent(mPhoneEdit.getContext(), LoginAct.class);
                            intent.putExtra("phone", mPhoneEdit.getEditContent());
                            mPhoneEdit.getContext().startActivity(intent);
                        }
                        dialog.dismiss();
                    }
                }, new VkDialogHelper.onActionClick() {
                    @Override
                    public void onAction(CustomDialog dialog, int action) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void setRegisterAllowed(boolean registered) {
        this.registerAllowed = registered;
    }
}
