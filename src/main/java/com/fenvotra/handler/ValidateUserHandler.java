/*
 * Reports a user validation result to a VerificationActivity, using the what code to pick success
 * or failure.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.VerificationActivity;
import com.fenvotra.model.http.ValidateUserRsp;

import java.lang.ref.WeakReference;

public class ValidateUserHandler extends Handler {

	WeakReference<VerificationActivity> mActivity;
	
	public ValidateUserHandler(VerificationActivity activity){
		mActivity = new WeakReference<VerificationActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		
		VerificationActivity mVerfiVerificationActivity = mActivity.get();
		if (mVerfiVerificationActivity == null) {
			return;
		}
		ValidateUserRsp mRsp = (ValidateUserRsp) msg.obj;
		// On success the customer code is stored from the response before navigating, so the next
		// screen can rely on it. Any what other than 1 toasts a failure without reading the
		// response.
		if (msg.what == 1) {
			mVerfiVerificationActivity.setCustCode(mRsp);
			mVerfiVerificationActivity.toNextActivity(mRsp);
		} else {
			//验证回调失败
			mVerfiVerificationActivity.toastFailedInfo();
		}
    }
}
