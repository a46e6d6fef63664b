/*
 * Reports the result of rating a community helper to its weakly held screen. The reply in msg.obj
 * picks between a success toast and a failure toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.CommunityMasterRatingActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Result of rating a community helper; no reply at all shows the plain failure note.
 */
public class AddMasterCommentHandler extends Handler {

	WeakReference<CommunityMasterRatingActivity> mActivity;

	public AddMasterCommentHandler(CommunityMasterRatingActivity activity) {
		mActivity = new WeakReference<CommunityMasterRatingActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		CommunityMasterRatingActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		// A missing reply uses the argument-less toastWrongMsg, because there is no server reason
		// to show.
		if (rsp == null) {
			activity.toastWrongMsg();
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.toastSuccessMsg(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
