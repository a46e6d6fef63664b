/*
 * Checks a register code through UserNaoImpl.checkRegisterCode and delivers the reply to a
 * Handler. CallSource stores the response in rsp. sendMessage posts it with requestID as what.
 * getResult returns it cast unchecked. Both read rsp, so CallSource has to come first.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.RegisterCodeReq;
import com.fenvotra.model.http.RegisterCodeRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class RegisterCodeSource implements ISource{
	
	private RegisterCodeRsp rsp;
	private Handler handler;
	private int requestID;
	private RegisterCodeReq req;
	
	public RegisterCodeSource(Handler handler,
			int requestID,RegisterCodeReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		 rsp = nao.checkRegisterCode(req);
		 
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// If checkRegisterCode returned null, the message still goes out, with obj null and the
		// same what.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
