/*
 * Routes a registration result to a RegistrationAccountActivity. The what field, not the response
 * body, decides between moving on and showing an error.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RegistrationAccountActivity;
import com.fenvotra.model.http.RegisterRsp;

import java.lang.ref.WeakReference;

public class RegisterUserHandler extends Handler {

	WeakReference<RegistrationAccountActivity> mActivity;
	
	public RegisterUserHandler(RegistrationAccountActivity activity){
		mActivity = new WeakReference<RegistrationAccountActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		RegistrationAccountActivity mRegistrationAccountActivity = mActivity.get();
		RegisterRsp mRsp = (RegisterRsp) msg.obj;
		// Only what values 1 and 0 are acted on; any other value is silently ignored. In both
		// branches the same cast response is passed, and either may be null if the sender put
		// nothing in obj.
		if (msg.what == 1) {
			if (mRegistrationAccountActivity != null) {
				mRegistrationAccountActivity.toNextActivity(mRsp);
			}
		}else if (msg.what == 0) {
			if (mRegistrationAccountActivity != null) {
				mRegistrationAccountActivity.toastWrongMsg(mRsp);
			}
		}
	}

}
