/*
 * Queries a list of house users and forwards the HouseUserListRsp to an Android Handler.
 * CallSource calls queryUserList on a new HouseUserNaoImpl and keeps the reply. sendMessage must
 * come afterwards, since it posts whatever rsp holds, which is null if nothing ran.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HouseUserListReq;
import com.fenvotra.model.http.HouseUserListRsp;
import com.fenvotra.nao.HouseUserNao;
import com.fenvotra.nao.HouseUserNaoImpl;

public class HouseUserListQuerySource implements ISource {

    private Handler handler;
    private int requestID;
    private HouseUserListReq req;
    private HouseUserListRsp rsp;

    public HouseUserListQuerySource(Handler paraHandler, int paraRequestID,
            HouseUserListReq paraReq) {
        this.handler = paraHandler;
        this.requestID = paraRequestID;
        this.req = paraReq;
    }

    @Override
    public void CallSource() {
        HouseUserNao nao = new HouseUserNaoImpl();
        rsp = nao.queryUserList(req);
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
        // The message code is the request ID given to the constructor, so one handler can tell
        // apart replies to several requests.
        Message msg = this.handler.obtainMessage(this.getRequestID());
        msg.obj = rsp;
        this.handler.sendMessage(msg);
    }

}
