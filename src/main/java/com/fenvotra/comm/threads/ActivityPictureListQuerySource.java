/*
 * Fetches a page of an activity's pictures off the main thread. SourceProcessThread calls
 * CallSource, which blocks on ActivityNaoImpl.queryPictureList and keeps the reply in rsp. It then
 * calls sendMessage and getResult, and both of these read that rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityPictureListReq;
import com.fenvotra.model.http.ActivityPictureListRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Fetches a page of an activity's pictures. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityPictureListQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityPictureListReq req;
	private ActivityPictureListRsp rsp;

	public ActivityPictureListQuerySource(Handler handler, int requestID, ActivityPictureListReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.queryPictureList(req);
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
		// This only queues the message. The handler's handleMessage runs later on the handler's
		// own thread, not on this worker.
		msg.obj = rsp;
		handler.sendMessage(msg);
	}
}
