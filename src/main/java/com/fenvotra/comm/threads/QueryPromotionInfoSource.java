/*
 * Runs one promotion-info list query through BusinessNaoImpl. CallSource stores the response in
 * rsp. sendMessage then posts it to the handler, keyed by the requestId given at construction, so
 * one handler can tell several concurrent sources apart.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryPromotionInfoReq;
import com.fenvotra.model.http.QueryPromotionInfoRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryPromotionInfoSource implements ISource {
	QueryPromotionInfoReq req;
	QueryPromotionInfoRsp rsp;
	Handler handler;
	int requestId;
	
	public QueryPromotionInfoSource(QueryPromotionInfoReq req, Handler handler,
			int requestId) {
		super();
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// rsp is overwritten on every call, so running CallSource twice keeps only the latest
		// response, and only that one is posted.
		rsp = nao.queryPromotionInfoList(req);
		
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return  (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
