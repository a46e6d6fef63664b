/*
 * Initialises the account management screen from a house user list response, or shows the
 * response's error when its head code is not "000".
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AccountManageActivity;
import com.fenvotra.model.http.HouseUserListRsp;

import java.lang.ref.WeakReference;

public class HouseUserListQueryHandler extends Handler {

	private WeakReference<AccountManageActivity> mActivity;

	public HouseUserListQueryHandler(AccountManageActivity activity) {
		mActivity = new WeakReference<AccountManageActivity>(activity);
	}

	/**
	 * Runs on the thread of the Looper this handler was created on, so init and toastWrongMsg
	 * touch the screen from that thread.
	 */
	public void handleMessage(Message msg) {
		HouseUserListRsp mRsp = (HouseUserListRsp) msg.obj;
		AccountManageActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// The response is used without a null check.
		if (mRsp.getHead().getCode().equals("000")) {
			activity.init(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
	};
}
