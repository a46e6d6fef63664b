/*
 * Adds a topic comment through TopicNaoImpl.addTopicComment and posts the reply to a Handler with
 * what 1. The reply is held as a plain BaseRspModel, so the caller decides the cast target of
 * getResult.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicCommentReq;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

/**
  * 录入话题评论信息
 */
public class TopicCommentAddSource implements ISource{

    private Handler myHandler;
    private BaseRspModel result;
    private TopicCommentReq topicCommentReq;

    public TopicCommentAddSource(Handler myHandler, TopicCommentReq topicCommentReq) {
        super();
        this.myHandler = myHandler;
        this.topicCommentReq = topicCommentReq;
    }

    @Override
    public void CallSource() {
        TopicNao topicNao = new TopicNaoImpl();
        result = topicNao.addTopicComment(topicCommentReq);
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
        // Replaces the 0 that getRequestID gave to obtainMessage, so the handler sees 1 even
        // though getRequestID still reports 0.
        msg.what = 1;
        myHandler.sendMessage(msg);
    }
}
