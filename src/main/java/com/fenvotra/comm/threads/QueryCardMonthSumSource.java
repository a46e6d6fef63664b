/*
 * Queries a card's monthly sum through CardNaoImpl and hands the QueryCardMonthSumRsp to a
 * Handler, using the constructor's requestId as the message what. CallSource stores the response,
 * which sendMessage and getResult read. Before it runs, they see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryCardMonthSumReq;
import com.fenvotra.model.http.QueryCardMonthSumRsp;
import com.fenvotra.nao.CardNao;
import com.fenvotra.nao.CardNaoImpl;

public class QueryCardMonthSumSource implements ISource{
	
	QueryCardMonthSumRsp rsp;
	QueryCardMonthSumReq req;
	Handler handler;
	int requestId;
	
	public QueryCardMonthSumSource(QueryCardMonthSumReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		CardNao nao = new CardNaoImpl();
		rsp = nao.queryCardMonthSum(req);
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
		// obtainMessage takes a Message from the shared pool with this handler as its target.
		// sendMessage then queues it on the handler's looper.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
