/*
 * Runs one user-label query through UserNaoImpl.queryUserLabel and posts the response to a
 * Handler. The id passed to the constructor becomes the message's what, so the receiver can route
 * the reply. CallSource must run before sendMessage for obj to hold a response.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryUserLabelReq;
import com.fenvotra.model.http.QueryUserLabelRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class QueryUserLabelSource implements ISource {

	private QueryUserLabelReq req;
	/**
	 * handler and requestID have package access, so other classes in this package can read or
	 * replace them between construction and sendMessage.
	 */
	Handler handler;
	int requestID;
	private QueryUserLabelRsp rsp;
	
	public QueryUserLabelSource(QueryUserLabelReq req, Handler handler,
			int requestId) {
		super();
		this.req = req;
		this.handler = handler;
		this.requestID = requestId;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.queryUserLabel(req);

	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
