/*
 * Queries property bills through PropertyBillNaoImpl and posts the response to a Handler, tagged
 * with the caller's request ID. CallSource logs after the response is stored. sendMessage logs and
 * then sends whatever rsp holds, which is null if CallSource has not run.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.PropertyBillQueryReq;
import com.fenvotra.model.http.PropertyBillQueryRsp;
import com.fenvotra.nao.PropertyBillNao;
import com.fenvotra.nao.PropertyBillNaoImpl;
import com.fenvotra.util.LogUtil;

public class PropertyBillQuerySource implements ISource{

	private Handler handler;
	PropertyBillQueryRsp rsp;
	PropertyBillQueryReq req;
	/**
	 * Returned by getRequestID and used as the Message's what, so the handler reads it from
	 * msg.what.
	 */
	private int requestID;
	
	
	public PropertyBillQuerySource(Handler handler, int requestID,
			PropertyBillQueryReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		PropertyBillNao nao = new PropertyBillNaoImpl();
		rsp = nao.queryBill(req);
		LogUtil.d("got rsp");
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Requesting a type other than PropertyBillQueryRsp fails with
		// ClassCastException where the caller uses it.
		return (T) this.rsp;
	}

	@Override
	public void sendMessage() {
		LogUtil.d("sendMessage");
		Message msg = handler.obtainMessage(getRequestID());
		// obj carries the PropertyBillQueryRsp. The handler casts it back on its own side.
		msg.obj = rsp;
		handler.sendMessage(msg);	
	}

}
