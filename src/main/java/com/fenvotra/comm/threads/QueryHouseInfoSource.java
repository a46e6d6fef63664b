/*
 * Fetches house info through HouseUserNaoImpl and sends the QueryHouseInfoRsp to a Handler, with
 * requestId as the message what. CallSource fills rsp, which getResult and sendMessage read.
 * Before it runs, both see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryHouseInfoReq;
import com.fenvotra.model.http.QueryHouseInfoRsp;
import com.fenvotra.nao.HouseUserNao;
import com.fenvotra.nao.HouseUserNaoImpl;

public class QueryHouseInfoSource implements ISource{
	QueryHouseInfoRsp rsp;
	QueryHouseInfoReq req;
	Handler handler;
	int requestId;
	
	public QueryHouseInfoSource(QueryHouseInfoReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		HouseUserNao nao = new HouseUserNaoImpl();
		// Each call builds a new HouseUserNaoImpl and replaces rsp with its response.
		rsp = nao.queryHouseInfo(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Asking for another type throws ClassCastException where the
		// caller uses it.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
