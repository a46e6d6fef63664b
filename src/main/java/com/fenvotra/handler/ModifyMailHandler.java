/*
 * Tells the mail change screen whether the user update succeeded, showing the response's error on
 * failure, and does nothing once that screen is gone.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ModifyMailActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

public class ModifyMailHandler extends Handler{

	WeakReference<ModifyMailActivity> mActivity;
	
	public ModifyMailHandler(ModifyMailActivity activity) {
		mActivity = new WeakReference<ModifyMailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ModifyMailActivity activity = mActivity.get();
		ModifyUserRsp mRsp = (ModifyUserRsp) msg.obj;
		if ( activity != null ) {
			// Success is head code "000"; the failure toast gets the whole response.
			if ( mRsp.getHead().getCode().equals("000") ) {
				activity.toastSuccessInfo();
			} else {
				activity.toastFailedInfo(mRsp);
			}
		}
		
	}
}
