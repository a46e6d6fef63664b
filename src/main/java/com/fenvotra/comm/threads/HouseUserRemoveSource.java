/*
 * Removes a user from a house and reports the HouseUserRemoveRsp to an Android Handler. The
 * constructor stores the handler, request ID and request. CallSource calls removeUser through a
 * new HouseUserNaoImpl, and sendMessage then posts the stored reply under that request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseUserRemoveReq;
import com.fenvotra.model.http.HouseUserRemoveRsp;
import com.fenvotra.nao.HouseUserNao;
import com.fenvotra.nao.HouseUserNaoImpl;

public class HouseUserRemoveSource implements ISource {
    private Handler handler;
    private int requestID;
    private HouseUserRemoveReq req;
    private HouseUserRemoveRsp rsp;

    public HouseUserRemoveSource(Handler paraHandler, int paraRequestID,
            HouseUserRemoveReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HouseUserNao nao = new HouseUserNaoImpl();
        // getResult returns this same object, cast to the caller's type, without calling the
        // server again.
        rsp = nao.removeUser(req);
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
