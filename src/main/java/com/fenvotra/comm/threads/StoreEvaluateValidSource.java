/*
 * Asks StoreNaoImpl.getEvaluateValid for a StoreEvaluateValidRsp and hands it to a Handler with
 * what forced to 0. The requestID serves only getRequestID and the obtainMessage call, whose what
 * is then overwritten.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StoreEvaluateValidReq;
import com.fenvotra.model.http.StoreEvaluateValidRsp;
import com.fenvotra.nao.StoreNao;
import com.fenvotra.nao.StoreNaoImpl;

public class StoreEvaluateValidSource implements ISource{

	private Handler handler;
	private int requestID;
	private StoreEvaluateValidReq req;
	private StoreEvaluateValidRsp rsp;
	
	public StoreEvaluateValidSource(Handler handler,int requestID,StoreEvaluateValidReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StoreNao nao = new StoreNaoImpl();
		rsp=nao.getEvaluateValid(req);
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
		// Example: built with requestID 5, the handler still receives what 0, with the
		// StoreEvaluateValidRsp in obj.
		msg.what=0;
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
