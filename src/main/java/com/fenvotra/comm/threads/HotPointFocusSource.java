/*
 * Runs one hotspot focus request and reports its response to an Android Handler. The constructor
 * only stores the handler, request ID and request. CallSource does the call through a fresh
 * HotPointNaoImpl, and sendMessage delivers the stored response.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointFocusReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

/**
 * 热点关注接口Source
 * 
 */
public class HotPointFocusSource implements ISource {

    private Handler handler;
    private int requestID;
    private HotPointFocusReq req;
    private BaseRspModel rsp;

    public HotPointFocusSource(Handler paraHandler, int paraRequestID, HotPointFocusReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HotPointNao nao = new HotPointNaoImpl();
        // Until this runs, rsp stays null, so getResult and sendMessage must come after it.
        rsp = nao.focusHotspot(req);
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
        // obtainMessage sets what to the request ID, so the receiver can match this reply by that
        // ID.
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = rsp;
        this.handler.sendMessage(msg);
    }

}
