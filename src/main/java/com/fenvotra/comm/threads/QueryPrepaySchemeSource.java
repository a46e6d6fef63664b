/*
 * Runs one prepay-scheme query through OrderNaoImpl and delivers the response to a Handler. The
 * constructor stores the request, handler and id. CallSource fills rsp. getResult and sendMessage
 * both read rsp, so they see null until CallSource has run.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryPrepaySchemeReq;
import com.fenvotra.model.http.QueryPrepaySchemeRsp;
import com.fenvotra.nao.OrderNao;
import com.fenvotra.nao.OrderNaoImpl;

public class QueryPrepaySchemeSource implements ISource {
	QueryPrepaySchemeReq req;
	Handler handler;
	int requestId;
	QueryPrepaySchemeRsp rsp;
	
	public QueryPrepaySchemeSource(QueryPrepaySchemeReq req, Handler handler,
			int requestId) {
		super();
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		OrderNao nao = new OrderNaoImpl();
		rsp = nao.queryPrepayScheme(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage takes a pooled Message that already targets this handler and has what set
		// to requestId, so no separate assignment to what is needed.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
	    handler.sendMessage(msg);
	}

}
