/*
 * Routes the replies posted to a business's page by the type of msg.obj rather than by msg.what.
 * Each type goes to its own callback on the weakly held screen.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessDetailActivity;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.model.http.StoreEvaluateRsp;
import com.fenvotra.model.http.StoreEvaluateValidRsp;

import java.lang.ref.WeakReference;

/**
 * Replies of a business's page, told apart by their type: a vote, whether the user may vote, a page of comments.
 */
public class BusinessDetailHandler extends Handler {

	WeakReference<BusinessDetailActivity> mActivity;

	public BusinessDetailHandler(BusinessDetailActivity activity) {
		mActivity = new WeakReference<BusinessDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessDetailActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// instanceof is false for null, so a missing reply matches no branch and is ignored. The
		// two onLoadFinished calls are different overloads, picked by the cast's type.
		if (msg.obj instanceof StoreEvaluateRsp) {
			activity.onClickFinished((StoreEvaluateRsp) msg.obj);
		}		 else if (msg.obj instanceof StoreEvaluateValidRsp) {
			activity.onLoadFinished((StoreEvaluateValidRsp) msg.obj);
		}		 else if (msg.obj instanceof StoreCommentListRsp) {
			activity.onLoadFinished((StoreCommentListRsp) msg.obj);
		}
	}
}
