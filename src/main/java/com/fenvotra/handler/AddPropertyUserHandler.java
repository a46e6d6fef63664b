package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AddPropertyVerifyActivity;
import com.fenvotra.model.http.RegisterRsp;

import java.lang.ref.WeakReference;

/**
 * Result of adding a verified property to the account.
 */
public class AddPropertyUserHandler extends Handler {

	WeakReference<AddPropertyVerifyActivity> mActivity;

	public AddPropertyUserHandler(AddPropertyVerifyActivity activity) {
		mActivity = new WeakReference<AddPropertyVerifyActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AddPropertyVerifyActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		RegisterRsp rsp = (RegisterRsp) msg.obj;
		// RegisterUserSource sets what 1 for "000" and 0 otherwise; no reply comes without obj.
		if (msg.what == 1) {
			activity.toastSuccessMsg();
		} else if (rsp != null) {
			activity.toastWrongMsg(rsp);
		} else {
			activity.toastWrongMsg();
		}
	}
}
