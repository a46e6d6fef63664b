/*
 * Feeds feedback conversation replies to their activity, chosen by msg.what. A query result goes
 * to handleData and a reply result goes to handlerReplyData. Responses are passed on without null
 * or code checks.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.FeebBackConversationActivity;
import com.fenvotra.model.http.FeedBackRsp;
import com.fenvotra.model.http.QueryFeedBackRsp;

import java.lang.ref.WeakReference;

public class QueryFeedBackHandler extends Handler {

	WeakReference<FeebBackConversationActivity> mActivity;
	/**
	 * Senders must use these what values. QUERY_ID marks a QueryFeedBackRsp and REPLY_ID a
	 * FeedBackRsp.
	 */
	private final int QUERY_ID = 1111;
	private final int REPLY_ID = 2222;

	public QueryFeedBackHandler(FeebBackConversationActivity activity) {
		mActivity = new WeakReference<FeebBackConversationActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		FeebBackConversationActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// Other what values fall to default and are dropped.
		switch (msg.what) {

		case QUERY_ID:
			QueryFeedBackRsp rsp = (QueryFeedBackRsp) msg.obj;
			activity.handleData(rsp);
			break;
			
		case REPLY_ID:
			FeedBackRsp mRsp = (FeedBackRsp) msg.obj;
			activity.handlerReplyData(mRsp);
			break;

		default:
			break;
		}
	}

}
