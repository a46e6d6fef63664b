/*
 * Fetches topic detail through TopicNaoImpl and posts the TopicDetailRsp to a Handler. CallSource
 * fills result, which getResult and sendMessage then read. It must run before them, or obj and the
 * returned value are null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicDetailReq;
import com.fenvotra.model.http.TopicDetailRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class MyTopicDetailSource implements ISource {

	private Handler myHandler;
	private TopicDetailReq topicDetailReq;
	private TopicDetailRsp result;
	
	
	public MyTopicDetailSource(Handler handler, TopicDetailReq topicDetailReq) {
		this.myHandler = handler;
		this.topicDetailReq = topicDetailReq;
	}

	@Override
	public void CallSource() {
		TopicNao topicNao = new TopicNaoImpl();
		result = topicNao.queryTopicDetail(topicDetailReq);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. A caller that asks for a type other than TopicDetailRsp gets a
		// ClassCastException at its own assignment.
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		// obtainMessage(getRequestID()) had set what to 0. This overrides it, so the handler sees
		// what == 3 for these replies.
		msg.what = 3;
		myHandler.sendMessage(msg);
	}

}
