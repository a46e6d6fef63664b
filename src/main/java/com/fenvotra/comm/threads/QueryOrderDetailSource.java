/*
 * Fetches an order's detail through BusinessNaoImpl and sends the QueryOrderDetailRsp to a
 * Handler, with requestId as the message what. CallSource fills rsp, which getResult and
 * sendMessage read. Before it runs, both see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryOrderDetailReq;
import com.fenvotra.model.http.QueryOrderDetailRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryOrderDetailSource implements ISource{
	QueryOrderDetailRsp rsp;
	QueryOrderDetailReq req;
	Handler handler;
	int requestId;
	
	public QueryOrderDetailSource(QueryOrderDetailReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// A second call replaces the earlier response.
		rsp = nao.queryOrderDetail(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. A caller requesting another type gets ClassCastException where it
		// uses the value.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
