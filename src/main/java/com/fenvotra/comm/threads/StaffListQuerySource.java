/*
 * Queries the staff list through StaffNaoImpl and posts the StaffListRsp to a Handler, with the
 * requestID given at construction as the message's what. Call CallSource before sendMessage or
 * getResult.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffListReq;
import com.fenvotra.model.http.StaffListRsp;
import com.fenvotra.nao.StaffNao;
import com.fenvotra.nao.StaffNaoImpl;

public class StaffListQuerySource implements ISource {
	private Handler handler;
	private int requestID;
	private StaffListReq req;
	private StaffListRsp rsp;
	
	public StaffListQuerySource(Handler handler,int requestID,StaffListReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StaffNao nao = new StaffNaoImpl();
		// A new StaffNaoImpl is built on each call and nothing is cached, so calling CallSource
		// again replaces rsp.
		rsp=nao.getList(req);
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
		msg.obj = rsp;
		msg.what = requestID;
		handler.sendMessage(msg);
	}

}
