/*
 * Fetches a report state through ReportNaoImpl.getReportState and delivers the response to a
 * Handler. CallSource stores result. sendMessage attaches it as obj. getResult returns it cast
 * unchecked. Both readers see null until CallSource has run.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportStateReq;
import com.fenvotra.model.http.ReportStateRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;

public class ReportStateSource implements ISource{

	private Handler handler;
	private int requestID;
	private ReportStateReq req;
	private ReportStateRsp result;
	public ReportStateSource(Handler handler, int requestID, ReportStateReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}
	
	@Override
	public void CallSource() {
		ReportNao nao = new ReportNaoImpl();
		result = nao.getReportState(req);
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
		// what is reset to 0 after obtainMessage(requestID), so the handler cannot tell replies
		// apart by requestID. It gets 0 each time.
		msg.what = 0;
		handler.sendMessage(msg);
		
	}
	
	
}
