/*
 * Queries the store list through StoreNaoImpl.getStoreList and posts the StoreListQueryRsp to a
 * Handler, with the constructor's requestID as what. The reply is held in rsp between CallSource
 * and sendMessage.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StoreListQueryReq;
import com.fenvotra.model.http.StoreListQueryRsp;
import com.fenvotra.nao.StoreNao;
import com.fenvotra.nao.StoreNaoImpl;

public class StoreListQuerySource implements ISource {
	private Handler handler;
	private int requestID;
	private StoreListQueryReq req;
	private StoreListQueryRsp rsp;
	
	public StoreListQuerySource(Handler handler,int requestID,StoreListQueryReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StoreNao nao = new StoreNaoImpl();
		rsp=nao.getStoreList(req);
	}

	@Override
	public int getRequestID() { 
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// Only obtainMessage sets what here, so the handler receives the requestID unchanged. obj
		// is null if CallSource has not run.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
