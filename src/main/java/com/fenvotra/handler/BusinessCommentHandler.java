package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessCommentListActivity;
import com.fenvotra.model.http.StoreCommentAddRsp;
import com.fenvotra.model.http.StoreCommentListRsp;

import java.lang.ref.WeakReference;

/**
 * Replies of a business's comment list, told apart by their type: a posted comment or a page of comments.
 */
public class BusinessCommentHandler extends Handler {

	WeakReference<BusinessCommentListActivity> mActivity;

	public BusinessCommentHandler(BusinessCommentListActivity activity) {
		mActivity = new WeakReference<BusinessCommentListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessCommentListActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		if (msg.obj instanceof StoreCommentAddRsp) {
			activity.onSendFinished((StoreCommentAddRsp) msg.obj);
		}		 else if (msg.obj instanceof StoreCommentListRsp) {
			activity.onLoadFinished((StoreCommentListRsp) msg.obj);
		}
	}
}
