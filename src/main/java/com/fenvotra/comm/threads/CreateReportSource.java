/*
 * Creates a report through ReportNaoImpl, logs the reply's head description and posts the
 * CreateReportRsp to the handler. As in AddVisitSource, the message's what ends up as 1 whatever
 * requestID is.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CreateReportReq;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;
import com.fenvotra.util.LogUtil;

public class CreateReportSource implements ISource {

	private Handler handler=null;
	private int requestID=0;
	private CreateReportRsp result=null;
	private CreateReportReq req=null;
	public CreateReportSource(Handler handler,int requestID,CreateReportReq req)
	{
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		ReportNao nao=new ReportNaoImpl();
		result=nao.createReport(req);
		// Needs a non-null result with a head; otherwise CallSource throws instead of logging.
		LogUtil.d(result.getHead().getDescribe());
	}
	
	@Override
	public int getRequestID() {
		return requestID;
	}
	
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)result;
	}
	
	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=result;
		// Replaces requestID as what; for example, requestID 3 is delivered as what 1.
		msg.what=1;
		handler.sendMessage(msg);
	}

}
