/*
 * Sends a TopicDetailReq to TopicNaoImpl.upTopic and posts the reply to a Handler with what 2.
 * With no request ID, getRequestID returns 0. The reply is kept as a BaseRspModel until getResult
 * casts it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicDetailReq;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

/**
  * 更新话题的赞的数量
 */
public class TopicUpAddSource implements ISource{

    private Handler myHandler;
    private BaseRspModel result;
    private TopicDetailReq topicDetailReq;

    public TopicUpAddSource(Handler myHandler, TopicDetailReq topicDetailReq) {
        super();
        this.myHandler = myHandler;
        this.topicDetailReq = topicDetailReq;
    }

    @Override
    public void CallSource() {
        TopicNao topicNao = new TopicNaoImpl();
        result = topicNao.upTopic(topicDetailReq);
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
        // Overrides the 0 from getRequestID. TopicTagListSource also posts what 2, so a handler
        // receiving both must check obj to tell them apart.
        msg.what = 2;
        myHandler.sendMessage(msg);
    }

}
