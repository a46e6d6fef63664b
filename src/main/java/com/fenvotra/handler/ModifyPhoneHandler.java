/*
 * Passes a phone-change response from msg.obj to its activity. Only a head code of "000" shows the
 * success toast. Any other code passes the response to toastFailedInfo. The message is dropped
 * when the weakly held activity has been collected.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ModifyPhoneActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

public class ModifyPhoneHandler extends Handler {
	/**
	 * Weak reference, so a queued message does not keep the activity reachable.
	 */
	WeakReference<ModifyPhoneActivity> mActivity;
	public ModifyPhoneHandler(ModifyPhoneActivity activity) {  
		mActivity = new WeakReference<ModifyPhoneActivity>(activity);  
	}  

	@Override  
	public void handleMessage(Message msg) { 
		ModifyPhoneActivity activity = mActivity.get();  
		ModifyUserRsp mRsp = (ModifyUserRsp) msg.obj;
		if (activity != null) { 
			if(mRsp.getHead().getCode().equals("000")){
				activity.toastSuccessInfo();
			}else{
				activity.toastFailedInfo(mRsp);
			}
		}
	}

}
