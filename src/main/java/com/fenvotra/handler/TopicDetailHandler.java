/*
 * Delivers the results of several topic requests to a TopicDetailActivity: comment list refresh,
 * adding a comment, an up vote, loading the topic itself and deleting it.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.TopicDetailActivity;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicCommentListRsp;
import com.fenvotra.model.http.TopicDetailRsp;

import java.lang.ref.WeakReference;

public class TopicDetailHandler extends Handler {

	WeakReference<TopicDetailActivity> mActivity;
	public TopicDetailHandler(TopicDetailActivity activity){
		mActivity = new WeakReference<TopicDetailActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		
		TopicDetailActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// Each what code fixes the response type in obj: 0 is a TopicCommentListRsp, 3 a
		// TopicDetailRsp, and 1, 2 and 4 a plain BaseRspModel. Codes outside 0 to 4 are ignored.
		switch (msg.what) {
		case 0:
			//刷新
			theActivity.initAdapt((TopicCommentListRsp)msg.obj);
			break;
		case 1:
			/*
			 * 新增评论
			 */
			theActivity.onCommentAddCompleted((BaseRspModel) msg.obj);
			break;
		case 2:
			// Code 2 reports the up vote on the topic.
			theActivity.onTopicUpAddCompleted((BaseRspModel) msg.obj);
			break;
		case 3:
			//获取帖子信息
			theActivity.onTopicDetailQueryCompleted((TopicDetailRsp)msg.obj);
			break;
		case 4:
			//删除帖子回调
			theActivity.onTopicDeleteCompleted((BaseRspModel) msg.obj);
			break;
		}
    }
}
