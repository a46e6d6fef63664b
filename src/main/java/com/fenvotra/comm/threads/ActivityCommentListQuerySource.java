/*
 * Fetches a page of an activity's comments off the main thread. SourceProcessThread calls
 * CallSource, which blocks on ActivityNaoImpl.queryCommentList and keeps the reply in rsp. It then
 * calls sendMessage and getResult, and both of these read that same rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityCommentListReq;
import com.fenvotra.model.http.ActivityCommentListRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Fetches a page of an activity's comments. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityCommentListQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityCommentListReq req;
	private ActivityCommentListRsp rsp;

	public ActivityCommentListQuerySource(Handler handler, int requestID, ActivityCommentListReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.queryCommentList(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// what is set to the request id, so one handler can tell this reply from the others it
		// receives. obj is rsp, which is null until CallSource has stored a reply.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
