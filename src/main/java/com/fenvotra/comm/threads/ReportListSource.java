/*
 * Fetches a report list through ReportNaoImpl.getReportList and posts the response to a Handler.
 * CallSource fills result, which getResult and sendMessage both read. requestID is still returned
 * by getRequestID for callers that use it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportListReq;
import com.fenvotra.model.http.ReportListRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;

public class ReportListSource implements ISource{

	private Handler handler;
	private int requestID;
	private ReportListReq req;
	private ReportListRsp result;
	public ReportListSource(Handler handler, int requestID, ReportListReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}
	
	@Override
	public void CallSource() {
		ReportNao nao = new ReportNaoImpl();
		result = nao.getReportList(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)result;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = result;
		// This replaces the requestID that obtainMessage put in what, so every message from this
		// class arrives with what 0, whatever id was given.
		msg.what = 0;
		handler.sendMessage(msg);
		
	}
	
	
}
