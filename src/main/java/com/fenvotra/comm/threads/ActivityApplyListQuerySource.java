package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ActivityApplyListReq;
import com.fenvotra.model.http.ActivityApplyListRsp;
import com.fenvotra.nao.ActivityNao;
import com.fenvotra.nao.ActivityNaoImpl;

/**
 * Fetches the people who signed up for an activity. The reply goes to the handler as a message whose what is the request id.
 */
public class ActivityApplyListQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private ActivityApplyListReq req;
	private ActivityApplyListRsp rsp;

	public ActivityApplyListQuerySource(Handler handler, int requestID, ActivityApplyListReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ActivityNao nao = new ActivityNaoImpl();
		rsp = nao.queryActivityApplyList(req);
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
