/*
 * Sends a request to modify a hotspot view and reports the reply to an Android Handler. CallSource
 * runs modifyHotspotView on a new HotPointNaoImpl and stores the reply. sendMessage then posts it
 * with the request ID as the what code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointViewUpdateReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

/**
 * 修改热点视图接口
 * 
 */
public class HotPointViewUpdateSource implements ISource {

    private Handler handler;
    private int requestID;
    private HotPointViewUpdateReq req;
    private BaseRspModel rsp;

    public HotPointViewUpdateSource(Handler paraHandler, int paraRequestID,
            HotPointViewUpdateReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HotPointNao nao = new HotPointNaoImpl();
        // getResult casts this reply to whatever type the caller asks for, so a wrong type fails
        // with a ClassCastException at the caller's assignment.
        rsp = nao.modifyHotspotView(req);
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
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = rsp;
        this.handler.sendMessage(msg);
    }

}
