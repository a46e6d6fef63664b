/*
 * Finishes a single sign-on login. Head code "000" opens the next activity with the response, and
 * other codes show the response's error, each only while the screen is reachable.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.LoginActivitySingleSO;
import com.fenvotra.model.http.LoginRsp;

import java.lang.ref.WeakReference;

public class LoginSSOHandler extends Handler {


	/**
	 * A weak reference, so the handler and its queued messages do not keep the login screen from
	 * being collected.
	 */
	WeakReference<LoginActivitySingleSO> mActivity;
	
	public LoginSSOHandler(LoginActivitySingleSO activity) {
		mActivity = new WeakReference<LoginActivitySingleSO>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		LoginActivitySingleSO mLoginActivity = mActivity.get();
		LoginRsp mRsp = (LoginRsp) msg.obj;
		// Both branches check the activity for null. A null response throws.
		if ( mRsp.getHead().getCode().equals("000") ) {
			if ( mLoginActivity != null )
				mLoginActivity.toNextActivity(mRsp);
			
		} else if ( mLoginActivity != null ) {
			mLoginActivity.toastWrongMsg(mRsp);
		}
	}
}
