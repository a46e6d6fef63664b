/*
 * Places an order through OrderNaoImpl.createOrder in CallSource and keeps the CreateOrderRsp.
 * sendMessage posts it to the handler with requestID as what.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CreateOrderReq;
import com.fenvotra.model.http.CreateOrderRsp;
import com.fenvotra.nao.OrderNao;
import com.fenvotra.nao.OrderNaoImpl;

/***
 * 下订单
 *
 */
public class CreateOrderSource implements ISource {

	CreateOrderReq req;
	Handler handler;
	CreateOrderRsp rsp;
	int requestID;
	
	public CreateOrderSource(CreateOrderReq req,Handler handler,int requestID)
	{
		this.req=req;
		this.handler=handler;
		this.requestID=requestID;
	}
	
	@Override
	public void CallSource() {
		OrderNao nao=new OrderNaoImpl();
		// Calling CallSource a second time replaces rsp with a fresh reply to the same req.
		rsp=nao.createOrder(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
