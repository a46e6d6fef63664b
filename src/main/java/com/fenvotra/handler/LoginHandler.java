package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.LoginActivity;
import com.fenvotra.model.http.LoginRsp;

import java.lang.ref.WeakReference;

/**
 * Handles the login result for LoginActivity.
 */
public class LoginHandler extends Handler {


	WeakReference<LoginActivity> mActivity;
	
	public LoginHandler(LoginActivity activity) {
		mActivity = new WeakReference<LoginActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		LoginActivity mLoginActivity = mActivity.get();
		LoginRsp mRsp = (LoginRsp) msg.obj;
		// A null-checked activity is used on success and on failure, and the response is
		// never null-checked.
		if ( mRsp.getHead().getCode().equals("000") ) {
			if ( mLoginActivity != null )
				mLoginActivity.toNextActivity(mRsp);
			
		} else {
			if ( mLoginActivity != null )
				mLoginActivity.toastWrongMsg(mRsp);
		}
	}
}
