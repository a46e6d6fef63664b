/*
 * Posts a comment on an activity off the main thread. SourceProcessThread calls CallSource, which
 * blocks on ActivityNaoImpl.comment and keeps the reply in rsp. It then calls sendMessage and
 * getResult, and both of these read that rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityCommentReq;
import com.fenvotra.model.http.ActivityCommentRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Adds a comment to an activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityCommentSource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityCommentReq req;
	private ActivityCommentRsp rsp;

	public ActivityCommentSource(Handler handler, int requestID, ActivityCommentReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		// This must finish before sendMessage. Until then rsp is still null, and the handler would
		// get a message with no obj.
		rsp = nao.comment(req);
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
