/*
 * Stores the topic tags from a tag list response when it succeeds, then continues to the main
 * screen from the interlude activity in every case.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.InterludeActivity;
import com.fenvotra.model.http.TopicTagListRsp;

import java.lang.ref.WeakReference;

public class InterludeTopicTagHandler extends Handler {
	WeakReference<InterludeActivity> mActivity;

	public InterludeTopicTagHandler(InterludeActivity activity) {
		mActivity = new WeakReference<InterludeActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		InterludeActivity activity = mActivity.get();
		if ( activity == null ) {
			return;
		}
		TopicTagListRsp mRsp = (TopicTagListRsp) msg.obj;
		if ( mRsp != null && mRsp.getHead().getCode().equals("000") )
			activity.saveTopicTags(mRsp);
		// goMain runs for every message, even a failed or null response, so a failed tag lookup
		// does not stop the move to the main screen.
		activity.goMain(mRsp);
	}
}
