/*
 * Submits an order payment through OrderNaoImpl and posts the SubmitPaymentRsp to a Handler under
 * the requestID. Its constructor takes the request first, unlike the other sources in this
 * package, which take the Handler first.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SubmitPaymentReq;
import com.fenvotra.model.http.SubmitPaymentRsp;
import com.fenvotra.nao.OrderNao;
import com.fenvotra.nao.OrderNaoImpl;

/**
 * 提交订单 ----支付
 */
public class SubmitPaymentSource  implements ISource{

	/**
	 * These fields are package-private, unlike the private fields of the other sources, so classes
	 * in com.fenvotra.comm.threads can read req and rsp directly.
	 */
	SubmitPaymentReq req;
	SubmitPaymentRsp rsp;
	Handler handler;
	int requestID;
	
	
	public SubmitPaymentSource(SubmitPaymentReq req,Handler handler,int requestID) {
		super();
		this.req = req;
		this.handler=handler;
		this.requestID=requestID;
	}

	@Override
	public void CallSource() {
		OrderNao nao=new OrderNaoImpl();
		rsp=nao.submitPayment(req);
		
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
		
	}

}
