/*
 * Fetches a store comment list through StoreNaoImpl and posts it to a Handler with what fixed at
 * 1, whatever requestID was passed in. getResult and sendMessage both read rsp, so CallSource must
 * run first.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StoreCommentListReq;
import com.fenvotra.model.http.StoreCommentListRsp;
import com.fenvotra.nao.StoreNao;
import com.fenvotra.nao.StoreNaoImpl;

public class StoreCommentListSource implements ISource {

	private Handler handler;
	private int requestID;
	private StoreCommentListReq req;
	private StoreCommentListRsp rsp;
	
	public StoreCommentListSource(Handler handler,int requestID,StoreCommentListReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StoreNao nao = new StoreNaoImpl();
		rsp=nao.getStoreCommentList(req);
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
		// Replaces requestID with 1. For example, a source built with requestID 7 still reaches
		// the handler with what equal to 1.
		msg.what=1;
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
