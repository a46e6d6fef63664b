/*
 * Shows a business comment list query in its activity. A "000" code shows the list from the
 * response. Another code shows a toast made from the response. A null response gets the plain
 * toast. Responses for an activity that is gone are ignored.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessCommentListActivity_E;
import com.fenvotra.model.http.QueryBusinessCommentRsp;

import java.lang.ref.WeakReference;

public class QueryBusinessCommentHandler extends Handler {

	WeakReference<BusinessCommentListActivity_E> mActivity;

	/**
	 * The activity is wrapped weakly so pending messages do not keep it alive.
	 */
	public QueryBusinessCommentHandler(BusinessCommentListActivity_E activity) {
		mActivity = new WeakReference<BusinessCommentListActivity_E>(
				activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessCommentListActivity_E activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryBusinessCommentRsp rsp = (QueryBusinessCommentRsp) msg.obj;
		// Null obj uses the no-argument toast; messages arriving after the activity is gone are dropped.
		if (rsp != null) {
			// Only an exact "000" head code counts as success. Any other string, including an
			// empty one, goes to the failure toast.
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
