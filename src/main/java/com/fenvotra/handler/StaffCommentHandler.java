/*
 * Routes staff comment results to a StaffCommentActivity: a refreshed comment list or the outcome
 * of adding a comment.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.StaffCommentActivity;
import com.fenvotra.model.http.StaffAddCommentRsp;
import com.fenvotra.model.http.StaffCommentListRsp;

import java.lang.ref.WeakReference;

public class StaffCommentHandler extends Handler {

	WeakReference<StaffCommentActivity> mActivity;
	public StaffCommentHandler(StaffCommentActivity activity){
		mActivity = new WeakReference<StaffCommentActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The base Handler is called first; dispatching below only happens while the activity is
		// still reachable.
		super.handleMessage(msg);
		StaffCommentActivity activity = mActivity.get();
		if (activity != null) {
			// what 1 carries a StaffCommentListRsp and 2 a StaffAddCommentRsp; any other code is
			// dropped.
			switch (msg.what) {
			case 1:
				activity.onFreshDataRsp((StaffCommentListRsp)msg.obj);
				break;
			case 2:
				activity.onCommentAddCompleted((StaffAddCommentRsp)msg.obj);
				break;
			}
		}
	}
}
