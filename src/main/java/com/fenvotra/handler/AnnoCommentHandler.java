package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AnnoCommentActivity;
import com.fenvotra.model.http.AnnoCommentListRsp;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Replies of the announcement comment screen: the comment page, a new comment, a like.
 */
public class AnnoCommentHandler extends Handler {

	WeakReference<AnnoCommentActivity> mActivity;

	public AnnoCommentHandler(AnnoCommentActivity activity) {
		mActivity = new WeakReference<AnnoCommentActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AnnoCommentActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// AnnoCommentListSource replies with what 0, AnnoCommentAddSource with 1, AnnoUpAddSource with 2.
		switch (msg.what) {
		case 0:
			activity.initAdapt((AnnoCommentListRsp) msg.obj);
			break;
		case 1:
			activity.onCommentAddCompleted((BaseRspModel) msg.obj);
			break;
		case 2:
			activity.onTopicUpAddCompleted((BaseRspModel) msg.obj);
			break;
		}
	}
}
