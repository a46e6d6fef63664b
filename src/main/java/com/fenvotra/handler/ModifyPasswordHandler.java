/*
 * Passes a password-change response from msg.obj to the activity held by a weak reference. A head
 * code of "000" shows the success toast. Any other code hands the response to the failure toast.
 * Nothing happens once the activity has been collected.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ModifyPasswordActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

public class ModifyPasswordHandler extends Handler {
	/**
	 * Weak, so a message still waiting in the queue does not keep a finished activity in memory.
	 */
	WeakReference<ModifyPasswordActivity> mActivity;
	public ModifyPasswordHandler(ModifyPasswordActivity activity) {  
		mActivity = new WeakReference<ModifyPasswordActivity>(activity);  
	}  

	@Override  
	public void handleMessage(Message msg) { 
		ModifyPasswordActivity activity = mActivity.get();  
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
