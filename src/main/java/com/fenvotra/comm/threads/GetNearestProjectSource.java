/*
 * Asks an MDSNao for nearby project information and forwards the response to a Handler, with the
 * caller's request ID as what. CallSource runs first and sendMessage after it; getResult returns
 * the same response object.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GetNearProjectReq;
import com.fenvotra.model.http.GetNearProjectRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class GetNearestProjectSource implements ISource {

	GetNearProjectReq req;
	Handler hanler;
	GetNearProjectRsp rsp;
	int requestId;
	
	public GetNearestProjectSource(GetNearProjectReq request, Handler mhandler, int requestIdinput) {
		req = request;
		hanler = mhandler;
		requestId = requestIdinput;
	}
	
	@Override
	public void CallSource() {
		MDSNao nao = new MDSNaoImpl();
		// A fresh MDSNaoImpl is made on each call, and the response replaces any earlier one in
		// rsp.
		rsp = nao.getNearProjectInfo(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = hanler.obtainMessage(getRequestID());
        msg.obj = rsp;
        
        hanler.sendMessage(msg);
	}

}
