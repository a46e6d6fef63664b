/*
 * Handles the password check made before a phone change, read as a LoginRsp. A head code of "000"
 * moves the activity to its next screen. Any other code shows the no-argument wrong-message toast,
 * with no response details. Nothing runs after the activity has been collected.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ModifyPhoneInputPswActivity;
import com.fenvotra.model.http.LoginRsp;

import java.lang.ref.WeakReference;

public class ModifyPhoneInputPswHandler extends Handler {
	/**
	 * Held weakly so the queue does not keep the activity alive.
	 */
	WeakReference<ModifyPhoneInputPswActivity> mActivity;
	public ModifyPhoneInputPswHandler(ModifyPhoneInputPswActivity activity) {  
		mActivity = new WeakReference<ModifyPhoneInputPswActivity>(activity);  
	}  

	@Override  
	public void handleMessage(Message msg) { 
		ModifyPhoneInputPswActivity activity = mActivity.get();  
		LoginRsp mRsp = (LoginRsp) msg.obj;
		if (activity != null) { 
			if(mRsp.getHead().getCode().equals("000")){
				activity.toNextActivity();
			}else{
				activity.toastWrongMsg();
			}
		}
	}

}
