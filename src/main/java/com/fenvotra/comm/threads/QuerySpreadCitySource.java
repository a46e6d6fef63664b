/*
 * Runs one city-spread query and delivers the response to a Handler. CallSource calls
 * MDSNaoImpl.queryCitySpread with the stored request and keeps the reply in rsp. sendMessage posts
 * that reply with requestID as what. getResult returns it, cast unchecked to the caller's type.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QuerySpreadCityReq;
import com.fenvotra.model.http.QuerySpreadCityRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class QuerySpreadCitySource implements ISource{
	
	private QuerySpreadCityRsp rsp;
	private QuerySpreadCityReq req;
	private Handler handler;
	private int requestID;

	public QuerySpreadCitySource(QuerySpreadCityReq req ,Handler handler ,int requestID){
		this.req = req;
		this.handler = handler;
		this.requestID = requestID;
	}
	public void CallSource() {
		MDSNao nao = new MDSNaoImpl();
		rsp = nao.queryCitySpread(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		// obj is null when CallSource has not run yet, so the receiver must check obj before
		// casting it.
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
