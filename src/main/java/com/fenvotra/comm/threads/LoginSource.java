/*
 * Performs a login request and passes the LoginRsp to an Android Handler. The constructor takes
 * the request, the request ID and the handler. CallSource calls getLoginInfo on a new UserNaoImpl,
 * and sendMessage then posts the stored reply with the request ID as its code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.LoginReq;
import com.fenvotra.model.http.LoginRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class LoginSource implements ISource {

    LoginReq request;
    LoginRsp result;
    Handler handler;
    int requestId;

    public LoginSource(LoginReq request, int requestid, Handler handler) {
        this.request = request;
        this.handler = handler;
        this.requestId = requestid;
    }

    @Override
    public void CallSource() {
        UserNao nao = new UserNaoImpl();
        // sendMessage posts result as it is, so the message carries null if this has not run.
        result = nao.getLoginInfo(request);
    }

    @Override
    public int getRequestID() {
        return requestId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseRspModel> T getResult() {
        return (T) result;
    }

    @Override
    public void sendMessage() {
        Message msg = handler.obtainMessage(this.getRequestID());
        msg.obj = result;
        handler.sendMessage(msg);
    }

}
