/*
 * Requests the staff rank list through StaffNaoImpl and delivers the reply to a Handler. The
 * instance keeps one request and one reply. CallSource fills rsp, after which getResult returns it
 * and sendMessage posts it under requestID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffRankListReq;
import com.fenvotra.model.http.StaffRankListRsp;
import com.fenvotra.nao.StaffNao;
import com.fenvotra.nao.StaffNaoImpl;

public class StaffRankListQuerySource implements ISource {
	private Handler handler;
	private int requestID;
	private StaffRankListReq req;
	private StaffRankListRsp rsp;
	
	public StaffRankListQuerySource(Handler handler,int requestID,StaffRankListReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		StaffNao nao = new StaffNaoImpl();
		rsp=nao.getRankList(req);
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
		// Handler.sendMessage returns false when its Looper is quitting, and that result is
		// ignored here.
		handler.sendMessage(msg);
	}

}
