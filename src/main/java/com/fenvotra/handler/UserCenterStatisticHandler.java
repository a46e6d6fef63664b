/*
 * Forwards the user center counts to the weakly held fragment. The handler does not check the
 * reply's code.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.UserCenterFragment;
import com.fenvotra.model.http.UserCenterStatisticRsp;

import java.lang.ref.WeakReference;

/**
 * Counts of the user center; the fragment checks the reply's code.
 */
public class UserCenterStatisticHandler extends Handler {

	/**
	 * Despite its name, this field holds the fragment, not an activity.
	 */
	WeakReference<UserCenterFragment> mActivity;

	public UserCenterStatisticHandler(UserCenterFragment activity) {
		mActivity = new WeakReference<UserCenterFragment>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		UserCenterFragment activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// A null obj or a reply of another type fails instanceof and is ignored.
		if (msg.obj instanceof UserCenterStatisticRsp) {
			activity.onStatisticRsp((UserCenterStatisticRsp) msg.obj);
		}
	}
}
