/*
 * Shows a master's comment list. A "000" code displays the list. Another code shows a toast from
 * the response. A null response gets the plain toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MasterComentListActivity;
import com.fenvotra.model.http.QueryMasterCommentListRsp;

import java.lang.ref.WeakReference;

public class QueryMasterCommentListHandler extends Handler {
	WeakReference<MasterComentListActivity> mActivity;

	public QueryMasterCommentListHandler(MasterComentListActivity activity) {
		mActivity = new WeakReference<MasterComentListActivity>(
				activity);
	}

	@Override
	public void handleMessage(Message msg) {
		// The cast runs before the activity check. Casting a null obj is allowed, so only a wrong
		// type would throw here.
		QueryMasterCommentListRsp rsp = (QueryMasterCommentListRsp) msg.obj;
		MasterComentListActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// Null is checked before the head is read.
		if (rsp != null) {
			if (rsp.getHead().getCode().equals("000")) {
				activity.showCommentList(rsp);
			} else {
				activity.toastWrongMsg(rsp);
			}
		} else {
			activity.toastWrongMsg();
		}
	}
}
