/*
 * Queries card transactions through CardNaoImpl and posts the QueryCardTransactionsRsp to a
 * Handler, with requestId as its what. CallSource fills rsp, and sendMessage and getResult read it
 * afterwards.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryCardTransactionsReq;
import com.fenvotra.model.http.QueryCardTransactionsRsp;
import com.fenvotra.nao.CardNao;
import com.fenvotra.nao.CardNaoImpl;

public class QueryCardTransactionsSource implements ISource{
	
	QueryCardTransactionsRsp rsp;
	QueryCardTransactionsReq req;
	int requestId;
	Handler handler;
	
	/**
	 * Argument order here is request, requestId, then handler.
	 */
	public QueryCardTransactionsSource(QueryCardTransactionsReq req, int requestId, Handler handler){
		this.req = req;
		this.requestId = requestId;
		this.handler = handler;
	}

	@Override
	public void CallSource() {
		CardNao nao = new CardNaoImpl();
		// A second call discards the earlier response.
		rsp = nao.queryCardTransactions(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Asking for another type fails with ClassCastException in the
		// caller.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
