/*
 * Fetches topic tag data through TopicNaoImpl.getTopicTagList and posts the TopicTagListRsp to a
 * Handler. It stores a requestID and reports it from getRequestID, but the posted message carries
 * what 2.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicTagListReq;
import com.fenvotra.model.http.TopicTagListRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

/**
 *   获取话题标签信息
 */
public class TopicTagListSource implements ISource{

    private Handler handler;
    private int requestID;
    private TopicTagListReq req;
    private TopicTagListRsp rsp;
    public TopicTagListSource(Handler handler,int requestID,TopicTagListReq req){
        this.handler=handler;
        this.requestID=requestID;
        this.req=req;
    }
    @Override
    public void CallSource() {
        TopicNao nao = new TopicNaoImpl();
        rsp=nao.getTopicTagList(req);
    }

    @Override
    public int getRequestID() {
        return requestID;
    }

    @SuppressWarnings("unchecked")
	@Override
    public <T extends BaseRspModel> T getResult() {
        return (T)rsp;
    }

    @Override
    public void sendMessage() {
        Message msg = handler.obtainMessage(getRequestID());
        msg.obj = rsp;
        // Example: built with requestID 9, obtainMessage sets what to 9 and this line changes it
        // to 2 before sending.
        msg.what=2;
        handler.sendMessage(msg);
    }

}
