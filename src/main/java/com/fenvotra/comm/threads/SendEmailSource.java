/*
 * Sends one email request through ExternalUtilNaoImpl.sendEmail and hands the response to a
 * Handler. CallSource stores rsp. sendMessage posts it with requestID as what. getResult returns
 * it cast to the caller's type. Call CallSource first, or obj and the result are null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SendEmailReq;
import com.fenvotra.model.http.SendEmailRsp;
import com.fenvotra.nao.ExternalUtilNao;
import com.fenvotra.nao.ExternalUtilNaoImpl;

public class SendEmailSource implements ISource{
	
	private SendEmailRsp rsp;
	private SendEmailReq req;
	private Handler handler;
	private int requestID;

	public SendEmailSource(Handler handler ,int requestID ,SendEmailReq req){
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}
	public void CallSource() {
		ExternalUtilNao nao = new ExternalUtilNaoImpl();
		rsp = nao.sendEmail(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// The message is queued on the handler's Looper, so the receiver handles it on that
		// thread, not on the thread that called sendMessage.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
