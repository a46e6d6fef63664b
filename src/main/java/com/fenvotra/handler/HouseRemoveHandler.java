/*
 * Moves the account removal screen on to its next step when a house user removal succeeds, and
 * shows the error otherwise.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AccountRemoveActivity;
import com.fenvotra.model.http.HouseUserRemoveRsp;

import java.lang.ref.WeakReference;

public class HouseRemoveHandler extends Handler {

	private WeakReference<AccountRemoveActivity> mActivity;

	public HouseRemoveHandler(AccountRemoveActivity activity) {
		mActivity = new WeakReference<AccountRemoveActivity>(activity);
	}

	public void handleMessage(Message msg) {
		HouseUserRemoveRsp mRsp = (HouseUserRemoveRsp) msg.obj;
		AccountRemoveActivity activity = mActivity.get();
		// Nothing to do without a live activity; a missing response counts as a failure.
		if (activity == null) {
			return;
		}
		// Success needs a response with head code "000"; a null response goes to toastWrongMsg as
		// null.
		if (mRsp != null && mRsp.getHead().getCode().equals("000")) {
			activity.toNextActivity(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
	};
}
