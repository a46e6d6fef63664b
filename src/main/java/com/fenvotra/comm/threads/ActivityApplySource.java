package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityApplyReq;
import com.fenvotra.model.http.ActivityApplyRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Signs the user up for an activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityApplySource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityApplyReq req;
	private ActivityApplyRsp rsp;

	public ActivityApplySource(Handler handler, int requestID, ActivityApplyReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.apply(req);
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
