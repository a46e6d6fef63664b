/*
 * Fetches either an announcement list or a topic list and hands the reply to an Android Handler.
 * Each constructor stores only the request that matches its type, together with the what code and
 * request ID. CallSource picks the query by what, and sendMessage posts the reply using what as
 * the message code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AnnoListReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.TopicListReq;
import com.fenvotra.nao.AnnoNao;
import com.fenvotra.nao.AnnoNaoImpl;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class MainSource implements ISource {

    /**
     * what both selects the query and becomes the message code, while requestID only feeds
     * getRequestID and obtainMessage.
     */
    private int requestID, what;
    private Object result;
    private Handler myHandler;
    private TopicListReq topicListReq;
    private AnnoListReq annoListReq;

    public MainSource(Handler handler, TopicListReq req, int what, int requestID) {
        myHandler = handler;
        this.topicListReq = req;
        this.what = what;
        this.requestID = requestID;
    }

    public MainSource(Handler handler, AnnoListReq req, int what, int requestID) {
        myHandler = handler;
        this.annoListReq = req;
        this.what = what;
        this.requestID = requestID;
    }

    @Override
    public void CallSource() {
        // what为3时查询公告列表，否则查询话题列表
        if (what == 3) {
            AnnoNao annoNao = new AnnoNaoImpl();
            // If this MainSource was built with a TopicListReq, annoListReq is still null here and
            // is passed on as null.
            result = annoNao.queryAnnoList(annoListReq);
        } else {
            TopicNao topicNao = new TopicNaoImpl();
            result = topicNao.queryTopicList(topicListReq);
        }
    }

    @Override
    public int getRequestID() {
        return requestID;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseRspModel> T getResult() {
        return (T) result;
    }

    @Override
    public void sendMessage() {
        Message msg = myHandler.obtainMessage(this.getRequestID());
        msg.obj = result;
        // This replaces the request ID that obtainMessage set, so the receiver sees what instead.
        msg.what = what;
        myHandler.sendMessage(msg);
    }
}
