/*
 * Queries a card bill through CardNaoImpl when CallSource runs and stores the CardBillQueryRsp.
 * sendMessage posts that response to the handler with requestID as what, and getResult returns the
 * same object.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CardBillQueryReq;
import com.fenvotra.model.http.CardBillQueryRsp;
import com.fenvotra.nao.CardNao;
import com.fenvotra.nao.CardNaoImpl;

public class CardBillQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	CardBillQueryReq req;
	CardBillQueryRsp rsp;
	public CardBillQuerySource(Handler handler,int requestID,CardBillQueryReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	
	@Override
	public void CallSource() {
		CardNao nao=new CardNaoImpl();
		// Until this assignment rsp is null, so an earlier sendMessage or getResult yields a null
		// result.
		rsp=nao.queryBill(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
