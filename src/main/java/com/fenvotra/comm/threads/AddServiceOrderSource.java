/*
 * Places a service order through BusinessNaoImpl when CallSource runs and holds the response in
 * rsp. sendMessage passes that response to the handler in a message whose what is requestId, and
 * getResult returns the same object.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AddServiceOrderReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class AddServiceOrderSource implements ISource {

	AddServiceOrderReq req;
	Handler handler;
	BaseRspModel rsp;
	int requestId;
	
	public AddServiceOrderSource(AddServiceOrderReq req,Handler handler,int requestId){
		this.req=req;
		this.handler=handler;
		this.requestId=requestId;
	}
	
	
	
	@Override
	public void CallSource() {
		BusinessNao nao=new BusinessNaoImpl();
		rsp=nao.addServiceOrder(req);
	}

	@Override
	public int getRequestID() {
		return this.requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// A fresh message is obtained on each call, so sending twice posts two messages sharing
		// the one rsp object.
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj =rsp;
		handler.sendMessage(msg);
	}

}
