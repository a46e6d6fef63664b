/*
 * Adds a store comment through StoreNaoImpl and posts the reply to a Handler. Whatever requestID
 * it was built with, the posted message carries what 2.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StoreCommentAddReq;
import com.fenvotra.model.http.StoreCommentAddRsp;
import com.fenvotra.nao.StoreNao;
import com.fenvotra.nao.StoreNaoImpl;

public class StoreCommentAddSource implements ISource{

	private Handler handler;
	private int requestID;
	private StoreCommentAddReq req;
	private StoreCommentAddRsp rsp;
	
	public StoreCommentAddSource(Handler handler,int requestID,StoreCommentAddReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StoreNao nao = new StoreNaoImpl();
		rsp=nao.addComment(req);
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
		// Overwrites the requestID that obtainMessage set, so a handler switching on what sees 2.
		// getRequestID still returns the constructor value.
		msg.what=2;
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
