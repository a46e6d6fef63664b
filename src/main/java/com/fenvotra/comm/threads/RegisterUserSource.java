/*
 * Runs one registration call through UserNaoImpl.getRegisterInfo and tells a Handler the outcome.
 * Unlike its siblings, sendMessage ignores requestID. It sets what from the response head code
 * instead: 1 or 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.RegisterReq;
import com.fenvotra.model.http.RegisterRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 * 注册线程
 */
public class RegisterUserSource implements ISource {

	RegisterReq request;
	Handler handler;
	RegisterRsp result;
	int requestID;
	
	public RegisterUserSource(RegisterReq request,int requestID ,Handler handler) {
		super();
		this.request = request;
		this.handler = handler;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		result = nao.getRegisterInfo(request);

	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		// A new Message is built, not obtained, so its what starts at 0. With a null result, the
		// sent message has what 0 and obj null.
		Message msg = new Message();
		if (result != null) {
			// Only a head code equal to "000" gives what 1. Any other code gives 0, with the
			// response still attached as obj.
			if (result.getHead().getCode().equals("000")) {
				msg.what = 1;
			} else {
				msg.what = 0;
			}
			msg.obj = result;
		}
		handler.sendMessage(msg);
	}

}
