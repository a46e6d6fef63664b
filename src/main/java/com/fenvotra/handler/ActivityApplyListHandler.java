/*
 * Delivers a page of an activity's participants from msg.obj to the participant list screen. The
 * handler holds that screen only weakly, so the page is dropped once the screen is gone.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ParticipantInfoListActivity;
import com.fenvotra.model.http.ActivityApplyListRsp;

import java.lang.ref.WeakReference;

/**
 * Page of an activity's participants; a missing reply ends the list like an empty page.
 */
public class ActivityApplyListHandler extends Handler {

	WeakReference<ParticipantInfoListActivity> mActivity;

	public ActivityApplyListHandler(ParticipantInfoListActivity activity) {
		mActivity = new WeakReference<ParticipantInfoListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ParticipantInfoListActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		ActivityApplyListRsp rsp = (ActivityApplyListRsp) msg.obj;
		// A null reply is forwarded as null, not dropped. A reply with a non-"000" code is only
		// toasted, and onListRsp is not called for it.
		if (rsp == null) {
			activity.onListRsp(null);
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.onListRsp(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
