/*
 * Fetches one business's detail through BusinessNaoImpl and delivers the response to a Handler,
 * tagged with the constructor's request ID. rsp stays null until CallSource runs, and sendMessage
 * sends whatever it holds.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryBusinessDetailReq;
import com.fenvotra.model.http.QueryBusinessDetailRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryBusinessDetailSource implements ISource{

	QueryBusinessDetailRsp rsp;
	QueryBusinessDetailReq req;
	Handler handler;
	int requestId;
	
	public QueryBusinessDetailSource(QueryBusinessDetailReq req, Handler handler, int requestId) {
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// A second call replaces the earlier response.
		rsp = nao.queryBusinessDetail(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Requesting a type other than QueryBusinessDetailRsp fails with
		// ClassCastException where the caller uses it.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
