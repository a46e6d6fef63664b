package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MutualHelpCreateActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Forwards whatever BaseRspModel arrives straight to the activity, which decides success or
 * failure itself.
 */
public class MutualHelpCreateHandler extends Handler {
	WeakReference<MutualHelpCreateActivity> mActivity;
	public MutualHelpCreateHandler(MutualHelpCreateActivity activity) {
		mActivity = new WeakReference<MutualHelpCreateActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		MutualHelpCreateActivity mutualHelpCreateActivity = mActivity.get();
		if (mutualHelpCreateActivity == null) {
			return;
		}
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		// No null or code checks on the response here; dealResult receives it as is, possibly null.
		mutualHelpCreateActivity.dealResult(rsp);
	}
}
