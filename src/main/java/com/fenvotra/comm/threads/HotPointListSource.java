/*
 * Fetches the hotspot list for a HotPointListReq and passes the HotPointListRsp to an Android
 * Handler. Callers run CallSource first, which queries through a new HotPointNaoImpl and keeps the
 * response. They then call sendMessage, which posts it with the request ID as the message code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointListReq;
import com.fenvotra.model.http.HotPointListRsp;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

/**
 * 热点列表接口
 * 
 */
public class HotPointListSource implements ISource {

    private Handler handler;
    private int requestID;
    private HotPointListReq req;
    private HotPointListRsp rsp;

    public HotPointListSource(Handler paraHandler, int paraRequestID,
            HotPointListReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HotPointNao nao = new HotPointNaoImpl();
        // getResult and sendMessage read this field, so calling them before CallSource yields
        // null.
        rsp = nao.getHotPointList(req);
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
