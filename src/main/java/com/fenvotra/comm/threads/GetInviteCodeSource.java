/*
 * Requests an invite code through a UserNao and posts the response to a Handler, tagged with the
 * caller's request ID. The handler and request ID are fixed at construction, and rsp is set only
 * by CallSource.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GetInviteCodeReq;
import com.fenvotra.model.http.GetInviteCodeRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class GetInviteCodeSource implements ISource {

	GetInviteCodeReq req;
	private Handler handler;
	GetInviteCodeRsp rsp;
	private int requestID;

	public GetInviteCodeSource(GetInviteCodeReq getInviteCodeReq,
			Handler handler, int requestID) {
		this.req = getInviteCodeReq;
		this.handler = handler;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.getInviteCode(req);
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)this.rsp;
	}

	@Override
	public void sendMessage() {
		// If CallSource has not run yet, rsp is null and is still posted, so the receiver gets obj
		// null with the same what.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
