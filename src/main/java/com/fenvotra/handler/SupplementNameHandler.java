/*
 * Reports the result of supplementing a user's name to a SupplementNameActivity, showing success
 * on a "000" head code and the failure details otherwise.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.SupplementNameActivity;
import com.fenvotra.model.http.SupplementUserRsp;

import java.lang.ref.WeakReference;

public class SupplementNameHandler extends Handler {

	WeakReference<SupplementNameActivity> mNameActivity;
	
	public SupplementNameHandler(SupplementNameActivity nameActivity) {
		mNameActivity = new WeakReference<SupplementNameActivity>(nameActivity);
	}

	@Override
    public void handleMessage(Message msg) {
		SupplementNameActivity activity = mNameActivity.get();
		SupplementUserRsp mRsp = (SupplementUserRsp) msg.obj;
		// The response is read before the activity is checked; each branch then checks the
		// activity on its own.
		if (mRsp.getHead().getCode().equals("000")) {
			//完善信息成功
			if (activity != null) {
				activity.toastSuccessInfo();
			}
		} else if (activity != null) {
			// 虽然返回了请求，但是返回错误
			activity.toastFailedInfo(mRsp);
		}
	}
}
