/*
 * Runs one activity-cancel call off the main thread and hands its reply back. SourceProcessThread
 * calls CallSource, which blocks on ActivityNaoImpl.cancel and stores the reply in rsp. It then
 * calls sendMessage and getResult, and both of these read that same rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityCancelReq;
import com.fenvotra.model.http.ActivityCancelRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Withdraws the user from an activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityCancelSource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityCancelReq req;
	private ActivityCancelRsp rsp;

	public ActivityCancelSource(Handler handler, int requestID, ActivityCancelReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.cancel(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked, so the caller's T must be ActivityCancelRsp or a supertype of it.
		// Otherwise a ClassCastException is thrown where the result is assigned.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
