/*
 * Reports a phone binding result to a VerifyPhoneActivity: a "000" head code opens a success
 * dialog, any other code toasts the error.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.VerifyPhoneActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

public class VerifyPhoneHandler extends Handler {

	WeakReference<VerifyPhoneActivity> mActivity;
	
	public VerifyPhoneHandler(VerifyPhoneActivity activity){
		mActivity = new WeakReference<VerifyPhoneActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		VerifyPhoneActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		ModifyUserRsp mRsp = (ModifyUserRsp) msg.obj;
		// The head code decides the outcome; the what field is not read here.
		if (mRsp.getHead().getCode().equals("000")) {	//绑定成功
			activity.showSuccessDialog(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
    }
}
