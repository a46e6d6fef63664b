/*
 * Fetches the get3DesKey response through a UserNao and hands it to a Handler under the caller's
 * request ID. CallSource must come before getResult and sendMessage, which both return rsp as
 * stored and get null until then.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.Get3DesKeyReq;
import com.fenvotra.model.http.Get3DesKeyRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class Get3DesKeySource implements ISource {
	
	private Get3DesKeyReq req;
	private Handler handler;
	private Get3DesKeyRsp rsp;
	private int requestID;
	
	public Get3DesKeySource(Get3DesKeyReq get3DesKeyReq, Handler handler, int requestID) {
		this.req = get3DesKeyReq;
		this.handler = handler;
		this.requestID = requestID;
	}
	
	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.get3DesKey(req);
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked: asking for a T other than the stored response type throws
		// ClassCastException where the caller assigns it.
		return (T)this.rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
