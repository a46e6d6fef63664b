/*
 * Reports a nickname change to its screen the same way as the mail change handler, with the same
 * ModifyUserRsp type and head code "000" as success.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ModifyNickNameActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

public class ModifyNickNameHandler extends Handler {

	WeakReference<ModifyNickNameActivity> mActivity;
	public ModifyNickNameHandler(ModifyNickNameActivity activity) {
		mActivity = new WeakReference<ModifyNickNameActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		ModifyNickNameActivity activity = mActivity.get();
		ModifyUserRsp rsp = (ModifyUserRsp) msg.obj;
		// A collected screen means the result is dropped silently.
		if ( activity != null ) {
			if ( rsp.getHead().getCode().equals("000") ) {
				activity.toastSuccessInfo();
			} else {
				activity.toastFailedInfo(rsp);
			}
		}
		
	}
}
