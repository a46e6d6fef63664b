/*
 * Fetches the order list through BusinessNaoImpl and posts the QueryOrderListRsp to a Handler
 * under the caller's requestId. CallSource must run before sendMessage or getResult, which only
 * read the rsp field it stores.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryOrderListReq;
import com.fenvotra.model.http.QueryOrderListRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryOrderListSource implements ISource{
	QueryOrderListRsp rsp;
	QueryOrderListReq req;
	Handler handler;
	int requestId;
	
	public QueryOrderListSource(QueryOrderListReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// Each call builds a new BusinessNaoImpl and replaces rsp with its response.
		rsp = nao.queryOrderList(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Requesting a type other than QueryOrderListRsp fails with
		// ClassCastException in the caller.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
