/*
 * Queries the payment list through OrderNaoImpl in CallSource and posts the QueryPaymentListRsp to
 * myHandler with what 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryPaymentListReq;
import com.fenvotra.model.http.QueryPaymentListRsp;
import com.fenvotra.nao.OrderNao;
import com.fenvotra.nao.OrderNaoImpl;

public class BillsHistorySource implements ISource {

	private Handler myHandler;
	private QueryPaymentListReq annoDetailReq;
	private QueryPaymentListRsp result;
	public BillsHistorySource(Handler myHandler, QueryPaymentListReq annoDetailReq)
	{
		this.myHandler = myHandler;
		this.annoDetailReq = annoDetailReq;
	}
	@Override
	public void CallSource() {
		OrderNao annoNao = new OrderNaoImpl();
		result = annoNao.queryPaymentList(annoDetailReq);
	}

	@Override
	public int getRequestID() {
		// No id is taken in the constructor, so every instance reports 0 and two of these sharing
		// one handler cannot be told apart by what.
		return 0;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		msg.what = 0;
		myHandler.sendMessage(msg);
	}
}
