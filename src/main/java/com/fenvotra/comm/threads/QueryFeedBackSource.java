/*
 * Fetches feedback records through UserNaoImpl and posts the QueryFeedBackRsp to a Handler under
 * the caller's requestId. CallSource fills rsp, which getResult and sendMessage then read. The
 * request class is spelled QueryFeedbackReq, while the response is QueryFeedBackRsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryFeedBackRsp;
import com.fenvotra.model.http.QueryFeedbackReq;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class QueryFeedBackSource implements ISource{
	
	QueryFeedBackRsp rsp;
	QueryFeedbackReq req;
	Handler handler;
	int requestId;
	
	public QueryFeedBackSource(QueryFeedbackReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.queryFeedBack(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. A caller requesting a type other than QueryFeedBackRsp gets
		// ClassCastException at its assignment.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		// obj is null if CallSource has not run yet.
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
