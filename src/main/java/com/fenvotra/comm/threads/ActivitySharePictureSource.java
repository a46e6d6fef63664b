/*
 * Shares pictures to an activity off the main thread. SourceProcessThread calls CallSource, which
 * blocks on ActivityNaoImpl.pictureShare and keeps the reply in rsp. It then calls sendMessage and
 * getResult, and both of these read that rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivitySharePictureReq;
import com.fenvotra.model.http.ActivitySharePictureRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Shares pictures to an activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivitySharePictureSource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivitySharePictureReq req;
	private ActivitySharePictureRsp rsp;

	public ActivitySharePictureSource(Handler handler, int requestID, ActivitySharePictureReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		// A new ActivityNaoImpl is made for every call. Only the reply it returns is kept on this
		// object.
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.pictureShare(req);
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
