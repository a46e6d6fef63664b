/*
 * Sends a message-read request via readMessage and forwards the BaseRspModel reply to an Android
 * Handler. CallSource uses a new UserNaoImpl and stores the reply. sendMessage must follow,
 * posting that reply under the request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.MessageReadReq;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 * 消息阅读Source
 * 
 */
public class MessageReadSource implements ISource {

    private MessageReadReq req;
    private int requestID;
    private BaseRspModel result;
    private Handler handler;

    public MessageReadSource(Handler paraHandler, int paraRequestID,
            MessageReadReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        UserNao nao = new UserNaoImpl();
        // Skipping this leaves result null, and sendMessage then posts a null obj.
        result = nao.readMessage(req);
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
        msg.what = requestID;
        this.handler.sendMessage(msg);
    }

}
