/*
 * Fetches a report's detail through a ReportNao and posts the response to a Handler under the
 * caller's request ID. CallSource stores the response in result, and sendMessage is the path by
 * which it leaves this class.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportDetailReq;
import com.fenvotra.model.http.ReportDetailRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;

public class FindReportDetailSource implements ISource {

	private Handler myHandler; 
	private ReportDetailReq reportDetailReq;
	private ReportDetailRsp result;
	private int requestID;

	public FindReportDetailSource(Handler myHandler, ReportDetailReq reportDetailReq, int requestID) {
		this.myHandler = myHandler;
		this.reportDetailReq = reportDetailReq;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		ReportNao reportNao = new ReportNaoImpl();
		result = reportNao.findReportById(reportDetailReq);

	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		// The stored response is not returned here; callers receive it as the message obj posted
		// by sendMessage.
		return null;
	}

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());  
		msg.obj = result;
		myHandler.sendMessage(msg);
	}
}
