/*
 * Sends one staff like request through StaffNaoImpl and keeps the reply for later delivery.
 * CallSource must run before getResult or sendMessage, since rsp stays null until then.
 * sendMessage tags the message with requestID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffAddLikeReq;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.nao.StaffNao;
import com.fenvotra.nao.StaffNaoImpl;

public class StaffAddLikeSource implements ISource {

	private Handler handler;
	private int requestID;
	private StaffAddLikeReq req;
	private StaffAddLikeRsp rsp;

	public StaffAddLikeSource(Handler handler, int requestID, StaffAddLikeReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		StaffNao nao = new StaffNaoImpl();
		rsp = nao.addLike(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked, so the caller's T must be StaffAddLikeRsp or a supertype of it.
		// Otherwise a ClassCastException surfaces at the caller's assignment.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		msg.what = requestID;
		handler.sendMessage(msg);
	}

}
