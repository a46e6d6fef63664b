/*
 * Runs one owner-info query and hands the reply to a Handler. CallSource passes the stored request
 * to UserNaoImpl.queryOwnerInfo and keeps the response in rsp. sendMessage then posts that
 * response with requestID as what. Run CallSource first, or both getResult and sendMessage carry
 * null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryOwnerInfoReq;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class QueryOwnerInfoSource implements ISource{
	
	private QueryOwnerInfoRsp rsp;
	private QueryOwnerInfoReq req;
	private Handler handler;
	private int requestID;

	public QueryOwnerInfoSource(QueryOwnerInfoReq req ,Handler handler ,int requestID){
		this.req = req;
		this.handler = handler;
		this.requestID = requestID;
	}
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.queryOwnerInfo(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked, so a caller that asks for the wrong response type gets a
		// ClassCastException at its own assignment, not here.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
