/*
 * Turns the sign-up reply posted by a source into a screen action, run on the handler's thread.
 * The reply is read from msg.obj; "000" moves the screen on and any other code toasts the reply.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AttendInfoActivity;
import com.fenvotra.model.http.ActivityApplyRsp;

import java.lang.ref.WeakReference;

/**
 * Result of signing up for an activity: "000" moves on, any other code shows the server's reason.
 */
public class ActivityApplyHandler extends Handler {

	WeakReference<AttendInfoActivity> mActivity;

	public ActivityApplyHandler(AttendInfoActivity activity) {
		mActivity = new WeakReference<AttendInfoActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		// The screen is held weakly. If it has already been collected, the reply is dropped rather
		// than keeping the screen alive.
		AttendInfoActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		ActivityApplyRsp rsp = (ActivityApplyRsp) msg.obj;
		// With no reply, nothing is shown at all.
		if (rsp == null) {
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.toNextActivity(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
