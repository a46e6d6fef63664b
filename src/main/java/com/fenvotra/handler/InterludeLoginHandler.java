/*
 * Handles the login made from the interlude screen. A response with code "000" moves on to the
 * next activity, while a non-success code or a missing response shows the same generic toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.InterludeActivity;
import com.fenvotra.model.http.LoginRsp;

import java.lang.ref.WeakReference;

public class InterludeLoginHandler extends Handler {
	/**
	 * Held weakly, so a login that finishes after the screen closes does not keep the screen in
	 * memory.
	 */
	WeakReference<InterludeActivity> mActivity;

	public InterludeLoginHandler(InterludeActivity activity) {
		mActivity = new WeakReference<InterludeActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		InterludeActivity activity = mActivity.get();
		LoginRsp mRsp = (LoginRsp) msg.obj;
		// The activity is checked before use. A response arriving after the
		// activity is collected is ignored.
		if (mRsp != null) {
			if (activity != null) {
				if (mRsp.getHead().getCode().equals("000")) {
					activity.toNextActivity(mRsp);
				} else
					activity.toastWrongMsg();
			}
		} else if (activity != null)
			activity.toastWrongMsg();
	}
}
