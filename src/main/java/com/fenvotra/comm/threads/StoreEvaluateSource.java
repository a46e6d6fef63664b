/*
 * Submits a store evaluation through StoreNaoImpl.addEvaluate and posts the reply to a Handler as
 * what 2, not as the requestID given to the constructor. rsp is null until CallSource has run.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StoreEvaluateReq;
import com.fenvotra.model.http.StoreEvaluateRsp;
import com.fenvotra.nao.StoreNao;
import com.fenvotra.nao.StoreNaoImpl;

public class StoreEvaluateSource implements ISource{

	private Handler handler;
	private int requestID;
	private StoreEvaluateReq req;
	private StoreEvaluateRsp rsp;
	
	public StoreEvaluateSource(Handler handler,int requestID,StoreEvaluateReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StoreNao nao = new StoreNaoImpl();
		rsp=nao.addEvaluate(req);
	}

	@Override
	public int getRequestID() { 
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		// StoreCommentAddSource posts the same what value, so a handler receiving both cannot tell
		// them apart by what alone. It has to check the type of obj.
		msg.what=2;
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
