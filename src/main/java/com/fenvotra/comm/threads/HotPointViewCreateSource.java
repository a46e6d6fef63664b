/*
 * Sends a request to add a hotspot view and forwards the BaseRspModel reply to an Android Handler.
 * CallSource makes the call through a new HotPointNaoImpl and stores the reply. sendMessage must
 * follow it, posting the reply as msg.obj under the request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointViewCreateReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

/**
 * 新增热点视图接口
 * 
 */
public class HotPointViewCreateSource implements ISource {

    private Handler handler;
    private int requestID;
    private HotPointViewCreateReq req;
    private BaseRspModel rsp;

    public HotPointViewCreateSource(Handler paraHandler, int paraRequestID,
            HotPointViewCreateReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HotPointNao nao = new HotPointNaoImpl();
        rsp = nao.createHotspotView(req);
    }

    @Override
    public int getRequestID() {
        return requestID;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseRspModel> T getResult() {
        return (T) rsp;
    }

    @Override
    public void sendMessage() {
        // The message is bound to this handler and carries the request ID as its what code.
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = rsp;
        this.handler.sendMessage(msg);
    }

}
