/*
 * Queries the card merchant list through CardNaoImpl and posts the response to a Handler keyed by
 * requestId. No constructor is declared, so req, handler and requestId start as null, null and 0.
 * Code in this package must assign them first.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryCardMerchantListReq;
import com.fenvotra.model.http.QueryCardMerchantListRsp;
import com.fenvotra.nao.CardNao;
import com.fenvotra.nao.CardNaoImpl;

public class QueryCardMerchantListSource implements ISource{
	
	QueryCardMerchantListRsp rsp;
	QueryCardMerchantListReq req;
	Handler handler;
	int requestId;

	@Override
	public void CallSource() {
		CardNao nao = new CardNaoImpl();
		// req is passed as it stands. It is whatever same-package code assigned, or null.
		rsp = nao.queryCardMerList(req);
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
		// handler must already be assigned here. A null handler throws NullPointerException on
		// this call.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
