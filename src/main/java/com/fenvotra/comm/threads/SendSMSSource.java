/*
 * Wraps one SMS send so it can be run and its reply delivered afterwards. The constructor stores
 * the Handler, ID and request, CallSource gets the reply through ExternalUtilNaoImpl, and
 * sendMessage posts that reply to the Handler.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SendSMSReq;
import com.fenvotra.model.http.SendSMSRsp;
import com.fenvotra.nao.ExternalUtilNao;
import com.fenvotra.nao.ExternalUtilNaoImpl;

public class SendSMSSource implements ISource {
	private Handler handler;
	private int requestID;
	private SendSMSReq req;
	private SendSMSRsp rsp;
	
	public SendSMSSource(Handler handler,int requestID,SendSMSReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		ExternalUtilNao nao = new ExternalUtilNaoImpl();
		rsp=nao.sendSMS(req);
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
		// The message's what is the requestID, so the receiving handler can tell replies apart by
		// it. obj is null unless CallSource ran first.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
