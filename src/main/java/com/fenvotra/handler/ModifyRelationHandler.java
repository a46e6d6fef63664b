package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AccountInfoActivity;
import com.fenvotra.model.http.ModifyUserRsp;

import java.lang.ref.WeakReference;

/**
 * Routes a ModifyUserRsp to AccountInfoActivity, with a separate toast for a missing response.
 */
public class ModifyRelationHandler extends Handler {
	WeakReference<AccountInfoActivity> mActivity;

	public ModifyRelationHandler(AccountInfoActivity activity) {
		mActivity = new WeakReference<AccountInfoActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AccountInfoActivity activity = mActivity.get();
		ModifyUserRsp rsp = (ModifyUserRsp) msg.obj;
		// A null obj takes the no-argument failure toast; nothing is shown once the activity from
		// the weak reference has been collected.
		if (activity == null) {
			return;
		}
		if (rsp != null) {
			if (rsp.getHead().getCode().equals("000")) {
				activity.toastSuccessInfo();
			} else {
				activity.toastFailedInfo(rsp);
			}
		} else {
			activity.toastFailedInfo();
		}

	}
}
