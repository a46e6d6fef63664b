/*
 * Looks up house trade records with findFjtInfo and passes the HouseTradeRecordListRsp to an
 * Android Handler. The constructor takes the request, the handler and then the request ID.
 * CallSource performs the lookup through a new HouseTradeNaoImpl and stores the reply in mRsp.
 * getResult and sendMessage read mRsp afterwards.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseTradeRecordListReq;
import com.fenvotra.model.http.HouseTradeRecordListRsp;
import com.fenvotra.nao.HouseTradeNao;
import com.fenvotra.nao.HouseTradeNaoImpl;

/**
 * 房家通交易相关接口Source
 * 
 */
public class HouseTradeRecordListSource implements ISource {

    private HouseTradeRecordListReq mReq;
    private int requestID;
    private Handler handler;
    private HouseTradeRecordListRsp mRsp;

    public HouseTradeRecordListSource(HouseTradeRecordListReq paraReq,
            Handler hander, int requestID) {
        this.mReq = paraReq;
        this.handler = hander;
        this.requestID = requestID;
    }

    @Override
    public void CallSource() {
        HouseTradeNao nao = new HouseTradeNaoImpl();
        mRsp = nao.findFjtInfo(mReq);
    }

    @Override
    public int getRequestID() {
        return requestID;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseRspModel> T getResult() {
        return (T) mRsp;
    }

    @Override
    public void sendMessage() {
        // obtainMessage sets what to the request ID, and the reply rides in obj.
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = mRsp;
        this.handler.sendMessage(msg);

    }

}
