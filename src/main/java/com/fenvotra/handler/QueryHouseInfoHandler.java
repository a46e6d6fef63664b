/*
 * Used during sign-in to show the account's houses on the weakly held login screen. A "000" reply
 * opens a dialog to pick one house.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.LoginActivity;
import com.fenvotra.model.http.QueryHouseInfoRsp;

import java.lang.ref.WeakReference;

/**
 * Houses of the account being signed in, to pick one from.
 */
public class QueryHouseInfoHandler extends Handler {

	WeakReference<LoginActivity> mActivity;

	public QueryHouseInfoHandler(LoginActivity activity) {
		mActivity = new WeakReference<LoginActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		LoginActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryHouseInfoRsp rsp = (QueryHouseInfoRsp) msg.obj;
		// With no reply, nothing is shown. A non-"000" code goes to toastBadQueryInfo instead.
		if (rsp == null) {
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.showPropertySelectDialog(rsp);
		} else {
			activity.toastBadQueryInfo(rsp);
		}
	}
}
