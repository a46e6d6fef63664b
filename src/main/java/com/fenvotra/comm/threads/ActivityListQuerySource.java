/*
 * Fetches a page of activities off the main thread. SourceProcessThread calls CallSource, which
 * blocks on ActivityNaoImpl.queryActivityList and keeps the reply in rsp. It then calls
 * sendMessage and getResult, and both of these read that rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityListReq;
import com.fenvotra.model.http.ActivityListRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Fetches a page of community activities. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityListQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityListReq req;
	private ActivityListRsp rsp;

	public ActivityListQuerySource(Handler handler, int requestID, ActivityListReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.queryActivityList(req);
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
		// obtainMessage(what) takes a Message from the handler's pool. The message comes with what
		// set to the request id and its target set to this handler.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
