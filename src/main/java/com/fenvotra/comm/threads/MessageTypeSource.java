/*
 * Requests a message summary through findMsgIntegration and passes the MessageIntegrationRsp to an
 * Android Handler. The constructor stores the handler, request ID and request. CallSource performs
 * the call through a new UserNaoImpl, and sendMessage later posts the stored reply as msg.obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.MessageIntegrationReq;
import com.fenvotra.model.http.MessageIntegrationRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 * 消息汇总Source
 * 
 */
public class MessageTypeSource implements ISource {

    private MessageIntegrationReq req;
    private int requestID;
    private MessageIntegrationRsp result;
    private Handler handler;

    public MessageTypeSource(Handler paraHandler, int paraRequestID,
            MessageIntegrationReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        UserNao nao = new UserNaoImpl();
        // Until this returns, result is null for both getResult and sendMessage.
        result = nao.findMsgIntegration(req);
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
        // Repeats the request ID that obtainMessage already set, so the receiver matches the reply
        // by that ID.
        msg.what = requestID;
        this.handler.sendMessage(msg);
    }

}
