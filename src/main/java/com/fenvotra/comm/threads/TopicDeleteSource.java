/*
 * Deletes a topic through TopicNaoImpl.deleteTopic and posts the reply to a Handler under what 4.
 * getRequestID returns 0, which does not match the 4 used for the message.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicDeleteReq;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

/**
 * 话题删除接口类
 */
public class TopicDeleteSource implements ISource{

    private Handler myHandler;
    private BaseRspModel  result;
    private TopicDeleteReq topicDeleteReq;

    public TopicDeleteSource(Handler myHandler, TopicDeleteReq topicDeleteReq) {
        super();
        this.myHandler = myHandler;
        this.topicDeleteReq = topicDeleteReq;
    }

    @Override
    public void CallSource() {
        TopicNao topicNao = new TopicNaoImpl();
        result = topicNao.deleteTopic(topicDeleteReq);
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
        // Passes 4 directly rather than getRequestID(), so changing getRequestID has no effect on
        // what the handler receives. The next line sets the same 4 again.
        Message msg = myHandler.obtainMessage(4);
        msg.obj = result;
        msg.what = 4;
        myHandler.sendMessage(msg);
    }
}
