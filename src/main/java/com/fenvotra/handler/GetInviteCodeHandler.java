/*
 * Shows an info dialog on the registration code screen when an invite code request succeeds, and
 * an error toast otherwise.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RegistrationGetCodeActivity;
import com.fenvotra.model.http.GetInviteCodeRsp;

import java.lang.ref.WeakReference;

public class GetInviteCodeHandler extends Handler{

	WeakReference<RegistrationGetCodeActivity> mActivity;
	
	public GetInviteCodeHandler(RegistrationGetCodeActivity activity) {
		mActivity = new WeakReference<RegistrationGetCodeActivity>(activity);
	}
	

	public void handleMessage(Message msg) {
		GetInviteCodeRsp mRsp = (GetInviteCodeRsp) msg.obj;
		RegistrationGetCodeActivity activity = mActivity.get();
		// Nothing is shown once the activity is gone; a missing response shows the failure toast.
		if (activity == null) {
			return;
		}
		// A null response skips the code check and is passed to toastWrongMsg as null, so that
		// method receives null in this case.
		if ( mRsp != null && mRsp.getHead().getCode().equals("000") ) {
			activity.showInfoDialog();
		} else {
			activity.toastWrongMsg(mRsp);
		}
		
	};
}
