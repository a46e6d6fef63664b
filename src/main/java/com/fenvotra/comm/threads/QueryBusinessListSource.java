/*
 * Fetches the business list through BusinessNaoImpl and posts the QueryBusinessListRsp to a
 * Handler under the caller's request ID. Call CallSource before sendMessage, or obj arrives as
 * null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryBusinessListReq;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryBusinessListSource implements ISource{
	QueryBusinessListRsp rsp;
	QueryBusinessListReq req;
	Handler handler;
	int requestId;
	
	public QueryBusinessListSource(QueryBusinessListReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// Each call creates a new BusinessNaoImpl and replaces rsp with the latest response.
		rsp = nao.queryBusinessList(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. A caller asking for another type gets ClassCastException at its
		// assignment.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
