/*
 * Runs a catalog-code lookup through a ReportNao, logs the description from the response head, and
 * posts the whole response to a caller-supplied Handler under the caller's request ID. CallSource
 * stores the response in result, and getResult and sendMessage both read it afterwards.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindByCatalogCodesReq;
import com.fenvotra.model.http.FindByCatalogCodesRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;
import com.fenvotra.util.LogUtil;

public class FindByCatalogCodesSource implements ISource {

	public FindByCatalogCodesSource(Handler handler, int requestID, FindByCatalogCodesReq findByCatalogCodesReq) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = findByCatalogCodesReq;
	}

	private Handler handler;
	private int requestID;
	private FindByCatalogCodesReq req;
	private FindByCatalogCodesRsp result;
	
	@Override
	public void CallSource() {
		ReportNao nao = new ReportNaoImpl();
		result = nao.findByCatalogCodes(req);
		// This reads the head of result directly, so a null response or a null head fails here
		// before any message is posted.
		LogUtil.d(result.getHead().getDescribe());
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = result;
		// Sets what to the request ID so the handler can match the reply to its request.
		msg.what = getRequestID();
		handler.sendMessage(msg);
	}

}
