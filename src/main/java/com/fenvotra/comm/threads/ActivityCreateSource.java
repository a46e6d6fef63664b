/*
 * Creates an activity off the main thread. SourceProcessThread calls CallSource, which blocks on
 * ActivityNaoImpl.create and keeps the reply in rsp. It then calls sendMessage to post that reply
 * to the handler and getResult to return it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityCreateReq;
import com.fenvotra.model.http.ActivityCreateRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Creates a community activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityCreateSource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityCreateReq req;
	private ActivityCreateRsp rsp;

	public ActivityCreateSource(Handler handler, int requestID, ActivityCreateReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.create(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Asking for any T other than ActivityCreateRsp or a supertype
		// fails with a ClassCastException at the caller's assignment.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
