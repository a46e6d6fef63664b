/*
 * Fetches a business's comment list through BusinessNaoImpl and sends the QueryBusinessCommentRsp
 * to a Handler, with the constructor's requestId as the message what. CallSource fills rsp, and
 * getResult and sendMessage read it afterwards. Before then they see null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryBusinessCommentReq;
import com.fenvotra.model.http.QueryBusinessCommentRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryBusinessCommentSource implements ISource{

	QueryBusinessCommentRsp rsp;
	QueryBusinessCommentReq req;
	Handler handler;
	int requestId;
	
	public QueryBusinessCommentSource(QueryBusinessCommentReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		rsp = nao.queryBusinessCommentList(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Asking for a type other than QueryBusinessCommentRsp throws
		// ClassCastException in the caller.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// This reads requestId directly rather than through getRequestID. The value is the same,
		// since getRequestID returns this field.
		Message msg = handler.obtainMessage(requestId);
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
