/*
 * Adds a topic through TopicNaoImpl.addTopic and posts the TopicAddRsp to a Handler. It takes no
 * request ID: getRequestID always returns 0 and the message is sent with what 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicAddReq;
import com.fenvotra.model.http.TopicAddRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

/**
 * 话题录入接口
 */
public class TopicAddSource implements ISource{

    /**
     * The Handler that receives the reply. sendMessage dereferences it, so it must be non-null.
     */
    private Handler myHandler;
    private TopicAddRsp result;
    private TopicAddReq topicAddReq;

    public TopicAddSource(Handler myHandler, TopicAddReq topicAddReq) {
        super();
        this.myHandler = myHandler;
        this.topicAddReq = topicAddReq;
    }

    @Override
    public void CallSource() {
        TopicNao topicNao = new TopicNaoImpl();
        result = topicNao.addTopic(topicAddReq);
    }

    @Override
    public int getRequestID() {
        // Fixed at 0 because the constructor accepts no ID. obtainMessage therefore also receives
        // 0.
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
        msg.what = 0;
        myHandler.sendMessage(msg);
    }

}
