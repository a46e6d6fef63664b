/*
 * Fetches messages by type through findMsgByType and passes the MessageListRsp to an Android
 * Handler. CallSource makes the call through a new UserNaoImpl and stores the reply. sendMessage,
 * run afterwards, posts it as msg.obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.MessageListReq;
import com.fenvotra.model.http.MessageListRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 * 消息列表Source
 * 
 */
public class MessageListSource implements ISource {

    private MessageListReq req;
    private int requestID;
    private MessageListRsp result;
    private Handler handler;

    public MessageListSource(Handler paraHandler, int paraRequestID,
            MessageListReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        UserNao nao = new UserNaoImpl();
        // result holds null until this returns, and sendMessage would post that null.
        result = nao.findMsgByType(req);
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
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = result;
        // This sets the same request ID that obtainMessage already put in what, so the code the
        // receiver sees does not change.
        msg.what = requestID;
        this.handler.sendMessage(msg);
    }

}
