/*
 * Fetches a master's detail through BusinessNaoImpl and delivers the QueryMasterDetailRsp to a
 * Handler, tagged with the constructor's requestId. rsp stays null until CallSource runs, and
 * sendMessage sends whatever it holds.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryMasterDetailReq;
import com.fenvotra.model.http.QueryMasterDetailRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryMasterDetailSource implements ISource{

	QueryMasterDetailRsp rsp;
	QueryMasterDetailReq req;
	Handler handler;
	int requestId;
		
	public QueryMasterDetailSource(QueryMasterDetailReq req, Handler handler, int requestId) {
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
		
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// A second call replaces the earlier response.
		rsp = nao.queryMasterDetail(req);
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
