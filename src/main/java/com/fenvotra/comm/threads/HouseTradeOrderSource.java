/*
 * Registers a house trade order and delivers the HouseTradeOrderRsp to an Android Handler. Its
 * constructor takes the request, then the handler, then the request ID, unlike handler-first
 * sources such as HotPointFocusSource. CallSource runs registerOrder on a new HouseTradeNaoImpl,
 * and sendMessage then posts the stored reply under the request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseTradeOrderReq;
import com.fenvotra.model.http.HouseTradeOrderRsp;
import com.fenvotra.nao.HouseTradeNao;
import com.fenvotra.nao.HouseTradeNaoImpl;

/**
 * 订单报名接口Source
 * 
 */
public class HouseTradeOrderSource implements ISource {

    private HouseTradeOrderReq req;
    private int requestID;
    private Handler handler;
    private HouseTradeOrderRsp rsp;

    public HouseTradeOrderSource(HouseTradeOrderReq paraHouseTradeOrderReq,
            Handler hander, int requestID) {
        this.req = paraHouseTradeOrderReq;
        this.handler = hander;
        this.requestID = requestID;
    }

    @Override
    public void CallSource() {
        HouseTradeNao nao = new HouseTradeNaoImpl();
        // rsp remains null until this returns, and sendMessage posts whatever it holds.
        rsp = nao.registerOrder(req);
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
