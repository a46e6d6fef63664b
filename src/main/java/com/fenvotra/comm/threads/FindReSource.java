/*
 * Looks up a resource code through a FindResourceNao and forwards the raw response to a Handler,
 * tagged with the caller's request ID. The response is passed on unchanged, and the receiver
 * decides from it whether the call succeeded.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindResourceReq;
import com.fenvotra.model.http.FindResourceRsp;
import com.fenvotra.nao.FindResourceNao;
import com.fenvotra.nao.FindResourceNaoImpl;

public class FindReSource implements ISource {

	private FindResourceReq req;
	private Handler handler;
	private FindResourceRsp rsp;
	private int requestID;

	public FindReSource(FindResourceReq findResourceReq, Handler handler,
			int requestId) {
		this.req = findResourceReq;
		this.handler = handler;
		this.requestID = requestId;
	}

	@Override
	public void CallSource() {
		FindResourceNao nao = new FindResourceNaoImpl();
		rsp = nao.findResourceCode(req);
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage(int) sets what to the request ID, which is how the receiver tells this
		// reply apart from others.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
