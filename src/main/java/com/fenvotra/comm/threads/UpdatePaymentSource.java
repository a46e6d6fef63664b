/*
 * Wraps a payment-update call as an ISource. CallSource runs OrderNaoImpl.updatePayment
 * synchronously and keeps the response. sendMessage posts that response to the handler with what
 * set to requestID, so CallSource must run first or obj is null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.UpdatePaymentReq;
import com.fenvotra.model.http.UpdatePaymentRsp;
import com.fenvotra.nao.OrderNao;
import com.fenvotra.nao.OrderNaoImpl;

public class UpdatePaymentSource implements ISource {
	private Handler myHandler;
	private UpdatePaymentReq req;
	private UpdatePaymentRsp result;
	int requestID;

	public UpdatePaymentSource(Handler mHandler, UpdatePaymentReq req,
			int requestID) {
		this.myHandler = mHandler;
		this.req = req;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		OrderNao nao = new OrderNaoImpl();
		result = nao.updatePayment(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	/**
	 * The cast is unchecked: the caller picks T, and a mismatch fails with ClassCastException
	 * where the result is assigned.
	 */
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
