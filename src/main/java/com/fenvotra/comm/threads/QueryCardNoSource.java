/*
 * Runs the card-number query through CardNaoImpl and delivers the QueryCardNoRsp to a Handler,
 * tagged with requestId. CallSource must run before sendMessage, which sends whatever rsp holds.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryCardNoReq;
import com.fenvotra.model.http.QueryCardNoRsp;
import com.fenvotra.nao.CardNao;
import com.fenvotra.nao.CardNaoImpl;

public class QueryCardNoSource implements ISource{
	QueryCardNoRsp rsp;
	QueryCardNoReq req;
	Handler handler;
	int requestId;
	
	public QueryCardNoSource(QueryCardNoReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		CardNao nao = new CardNaoImpl();
		// Each call replaces rsp, so only the latest response is kept.
		rsp = nao.queryCardNo(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Requesting a type other than QueryCardNoRsp throws
		// ClassCastException where the caller uses the value.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
