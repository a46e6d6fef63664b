/*
 * Sends a request to delete a hotspot view and hands the reply to an Android Handler. The request,
 * handler and ID are fixed at construction. CallSource calls dropHotspotView on a new
 * HotPointNaoImpl and keeps the reply, which getResult and sendMessage then expose.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointViewDeleteReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

/**
 * 删除热点视图接口
 * 
 */
public class HotPointViewDeleteSource implements ISource {

    private Handler handler;
    private int requestID;
    private HotPointViewDeleteReq req;
    private BaseRspModel rsp;

    public HotPointViewDeleteSource(Handler paraHandler, int paraRequestID,
            HotPointViewDeleteReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HotPointNao nao = new HotPointNaoImpl();
        // If CallSource is skipped, rsp stays null and sendMessage posts a message whose obj is
        // null.
        rsp = nao.dropHotspotView(req);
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
