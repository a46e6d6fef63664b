/*
 * Requests a verification code as an ISource. CallSource stores the UserNaoImpl.getVeriCode
 * response as a plain BaseRspModel, and sendMessage posts it to the handler. There is no request
 * ID, so the message's what is always 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.VeriCodeReq;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class UserSource implements ISource {

	private Handler myHandler;
	private VeriCodeReq vp;
	private BaseRspModel result;

	public UserSource(VeriCodeReq vp, Handler myHandler) {
		this.vp = vp;
		this.myHandler = myHandler;
	}

	@Override
	public void CallSource() {
		UserNao userNao = new UserNaoImpl();
		result = userNao.getVeriCode(vp);
	}

	@Override
	public int getRequestID() {

		// This fixed 0 becomes the what of every message this source posts.
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {

		Message m = myHandler.obtainMessage(getRequestID());
		m.obj = result;
		myHandler.sendMessage(m);
	}
}
