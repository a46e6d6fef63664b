/*
 * Runs one region query through MDSNaoImpl and passes the response to a Handler. CallSource sets
 * rsp. getResult returns it cast to the caller's type. sendMessage posts it with requestId as
 * what. All three share rsp, so CallSource must come before the other two.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryRegionReq;
import com.fenvotra.model.http.QueryRegionRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class QueryRegionSource implements ISource{
	QueryRegionReq req;
	Handler handler;
	int requestId;
	QueryRegionRsp rsp;
	

	public QueryRegionSource(QueryRegionReq req, Handler handler, int requestId) {
		super();
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		// A fresh MDSNaoImpl is built for each call, and nothing from it is kept between calls
		// except the returned response.
		MDSNao nao = new MDSNaoImpl();
		rsp = nao.queryRegion(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return  (T)rsp;
	}

	@Override
	public void sendMessage() {
		// Like its siblings, this passes requestId as what, so receivers can route the reply
		// by the requestId that was given.
		Message msg = handler.obtainMessage(requestId);
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
