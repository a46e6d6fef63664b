/*
 * Changes an order's status through modifyOrderStatus and passes the BaseRspModel reply to an
 * Android Handler. CallSource makes the call on a new BusinessNaoImpl. sendMessage, which must
 * follow, posts the reply with the request ID as its code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ModifyOrderStatusReq;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class ModifyOrderSource implements ISource {

	BaseRspModel rsp;
	ModifyOrderStatusReq req;
	Handler handler;
	int requestId;
	/**
	 * The argument order is request, handler, request ID.
	 */
	public ModifyOrderSource(ModifyOrderStatusReq req,Handler handler,int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	@Override
	public void CallSource() {
			BusinessNao nao = new BusinessNaoImpl();
			rsp = nao.modifyOrderStatus(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(this.getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
