package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.AccessCodeReq;
import com.fenvotra.model.http.AccessCodeRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

/**
 * Fetches the door access code of the user's house. The reply goes to the handler as a message whose what is the request id.
 */
public class AccessCodeQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private AccessCodeReq req;
	private AccessCodeRsp rsp;

	public AccessCodeQuerySource(Handler handler, int requestID, AccessCodeReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		MDSNao nao = new MDSNaoImpl();
		rsp = nao.queryAccessCtlPwd(req);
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
