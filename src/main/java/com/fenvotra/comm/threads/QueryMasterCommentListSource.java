/*
 * Fetches a master's comment list through BusinessNaoImpl and posts the QueryMasterCommentListRsp
 * to a Handler under requestId. CallSource must run first, since sendMessage and getResult only
 * read the rsp it stores.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryMasterCommentListReq;
import com.fenvotra.model.http.QueryMasterCommentListRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryMasterCommentListSource implements ISource{

	QueryMasterCommentListRsp rsp;
	QueryMasterCommentListReq req;
	Handler handler;
	int requestId;
	
	public QueryMasterCommentListSource(QueryMasterCommentListReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		rsp = nao.queryMasterCommentList(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Requesting a type other than QueryMasterCommentListRsp fails with
		// ClassCastException in the caller.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// This uses the field directly. getRequestID returns the same value.
		Message msg = handler.obtainMessage(requestId);
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
