/*
 * Reports a password reset outcome to a ResetPasswordActivity, moving on after success or toasting
 * the failure response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ResetPasswordActivity;
import com.fenvotra.model.http.ModifyPasswordRsp;

import java.lang.ref.WeakReference;

public class ResetPasswordHandler extends Handler {

	WeakReference<ResetPasswordActivity> mActivity;
	public ResetPasswordHandler(ResetPasswordActivity activity){
		mActivity = new WeakReference<ResetPasswordActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {

		ResetPasswordActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// what 1 means success and needs no response; every other value is taken as failure, with
		// obj cast to ModifyPasswordRsp.
		if (msg.what == 1) {
			activity.toNextActivity();
		}else {
			activity.toastFailedInfo((ModifyPasswordRsp)msg.obj);
		}
    }

}
