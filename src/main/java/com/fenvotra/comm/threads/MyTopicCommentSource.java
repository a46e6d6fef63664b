/*
 * Fetches a topic's comment list through TopicNaoImpl and hands the response to an Android
 * Handler. CallSource stores the TopicCommentListRsp in result, and getResult and sendMessage read
 * that same field afterwards. Run CallSource first, or both of them see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicCommentListReq;
import com.fenvotra.model.http.TopicCommentListRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class MyTopicCommentSource implements ISource{
	private Handler myHandler;
	private TopicCommentListReq topicCommentListReq;
	/**
	 * Holds the latest response. A second CallSource replaces it.
	 */
	private TopicCommentListRsp result;
    
	public MyTopicCommentSource(Handler handler, TopicCommentListReq topicCommentListReq) {
		this.myHandler = handler;
		this.topicCommentListReq = topicCommentListReq;
	}
	
	
	@Override
	public void CallSource() {
		TopicNao topicNao = new TopicNaoImpl();
		result = topicNao.queryTopicCommentList(topicCommentListReq);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) this.result;
	}
	

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		// This overwrites the what that obtainMessage set. Both are 0 here, so the handler gets
		// what == 0 with the response in obj.
		msg.what = 0;
		myHandler.sendMessage(msg);
	}

}
