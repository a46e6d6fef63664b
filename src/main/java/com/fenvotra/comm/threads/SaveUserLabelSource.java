/*
 * Saves user labels through UserNaoImpl.saveUserLabel and posts the reply to a Handler. Only the
 * generic BaseRspModel is kept, since no specific response type is used. CallSource must run
 * before getResult or sendMessage for either to carry a response.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SaveUserLabelReq;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class SaveUserLabelSource implements ISource {

	private BaseRspModel rsp;
	private SaveUserLabelReq req;
	private Handler handler;
	private int requestID;

	public SaveUserLabelSource(SaveUserLabelReq req, Handler handler,
			int requestID) {
		super();
		this.req = req;
		this.handler = handler;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.saveUserLabel(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// Because rsp is typed only as BaseRspModel, the unchecked cast succeeds here whatever T
		// is. A mismatch shows up only where the caller uses the result.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
