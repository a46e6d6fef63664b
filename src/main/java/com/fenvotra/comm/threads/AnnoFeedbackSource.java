/*
 * Sends Anno feedback through AnnoNaoImpl.feedback in CallSource and keeps the AnnoFeedbackRsp.
 * sendMessage posts it to the handler with the caller's requestID as what, so the caller chooses
 * how the reply is recognised.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AnnoFeedbackReq;
import com.fenvotra.model.http.AnnoFeedbackRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.AnnoNao;
import com.fenvotra.nao.AnnoNaoImpl;

public class AnnoFeedbackSource implements ISource {

	private Handler handler;
	private int requestID;
	AnnoFeedbackReq req;
	AnnoFeedbackRsp rsp;
	public AnnoFeedbackSource(Handler handler,int requestID,AnnoFeedbackReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		AnnoNao nao=new AnnoNaoImpl();
		rsp=nao.feedback(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		// Unchecked cast; the requested type is checked only where the caller assigns the result.
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
