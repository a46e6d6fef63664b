/*
 * Looks up a property bill's status through PropertyBillNaoImpl and posts the
 * PropertyBillStatusRsp to a Handler. The constructor's request ID becomes the message's what
 * code. CallSource must run first, because sendMessage and getResult only read the rsp field it
 * fills.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.PropertyBillStatusReq;
import com.fenvotra.model.http.PropertyBillStatusRsp;
import com.fenvotra.nao.PropertyBillNao;
import com.fenvotra.nao.PropertyBillNaoImpl;
import com.fenvotra.util.LogUtil;

public class PropertyBillStatusSource implements ISource{

	private Handler handler;
	private PropertyBillStatusRsp rsp;
	private PropertyBillStatusReq req;
	private int requestID;
		
	public PropertyBillStatusSource(Handler handler, int requestID,
			PropertyBillStatusReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		PropertyBillNao nao = new PropertyBillNaoImpl();
		// Each call builds a new PropertyBillNaoImpl and replaces rsp with its response, then
		// logs.
		rsp = nao.queryBillStatus(req);
		LogUtil.d("got rsp");
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked, so a caller asking for another type gets ClassCastException at
		// its assignment.
		return (T) this.rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		// This repeats the what already set by obtainMessage(getRequestID()). Both equal
		// requestID.
		msg.what = requestID;
		handler.sendMessage(msg);	}

}
