/*
 * Queries a topic list through TopicNaoImpl and delivers the TopicListRsp to a Handler under a
 * what code chosen by the caller. CallSource stores the response that getResult and sendMessage
 * later read. Before it runs, both see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.model.http.TopicListRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class MyTopicSource implements ISource{

	private Handler myHandler;
	private TopicListReq topicListReq;
	private TopicListRsp result;
    /**
     * Message code passed to the constructor. sendMessage writes it over the 0 from getRequestID,
     * so the handler sees this value instead.
     */
    private int what;
    
	public MyTopicSource(Handler handler, TopicListReq topicListReq, int what) {
		this.myHandler = handler;
		this.topicListReq = topicListReq;
		this.what = what;
	}
	
	
	@Override
	public void CallSource() {
		TopicNao topicNao = new TopicNaoImpl();
		// Each call creates a new TopicNaoImpl and replaces result with the latest response.
		result = topicNao.queryTopicList(topicListReq);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		msg.what = what;
		myHandler.sendMessage(msg);
	}

}
