/*
 * Queries the current price information for a house and passes the HouseInfoRsp to an Android
 * Handler. CallSource performs queryHousePrice through a new HouseUserNaoImpl and keeps the reply
 * in result. sendMessage, called afterwards, posts it as msg.obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseInfoReq;
import com.fenvotra.model.http.HouseInfoRsp;
import com.fenvotra.nao.HouseUserNao;
import com.fenvotra.nao.HouseUserNaoImpl;

/**
 * 获取当前房源价格信息
 * 
 */
public class HouseInfoSource implements ISource {
    private Handler handler;
    private int requestID;
    private HouseInfoReq req;
    private HouseInfoRsp result;

    public HouseInfoSource(Handler paraHandler, int paraRequestID,
            HouseInfoReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HouseUserNao nao = new HouseUserNaoImpl();
        // Until this returns, result is null, and getResult and sendMessage hand out that null.
        result = nao.queryHousePrice(req);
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
        // The receiver sees requestID as the message code, the same value obtainMessage already
        // set.
        msg.what = requestID;
        this.handler.sendMessage(msg);
    }

}
