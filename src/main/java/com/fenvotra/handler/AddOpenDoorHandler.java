/*
 * Handles the reply to recording a door opening for the weakly held door screen. The user hears
 * only about failures.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.OpenDoorActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Result of recording a door opening; only a failure is shown.
 */
public class AddOpenDoorHandler extends Handler {

	WeakReference<OpenDoorActivity> mActivity;

	public AddOpenDoorHandler(OpenDoorActivity activity) {
		mActivity = new WeakReference<OpenDoorActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		OpenDoorActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		// Because of short-circuit evaluation, a null reply and a "000" reply both end here with
		// nothing shown.
		if (rsp != null && !rsp.getHead().getCode().equals("000")) {
			activity.toastWrongMsg(rsp);
		}
	}
}
