/*
 * Adds a visit record through ReportNaoImpl, logs the reply's head description and posts the reply
 * to basehandler. The stored requestID is returned by getRequestID, but it is not the what the
 * receiver sees.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AddVisitReq;
import com.fenvotra.model.http.AddVisitRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;
import com.fenvotra.util.LogUtil;

public class AddVisitSource implements ISource {

	private Handler basehandler=null;
	private AddVisitRsp result=null;
	private int requestID=0;
	private AddVisitReq req=null;
	public AddVisitSource(Handler handler,int requestID,AddVisitReq req){
		this.basehandler=handler;
		this.requestID=requestID;
		this.req=req;
	}
	@Override
	public void CallSource() {
		ReportNao nao=new ReportNaoImpl();
		result=nao.addVisit(req);
		// Reads result.getHead() with no null check, so addVisit must return a response with a
		// head or CallSource throws.
		LogUtil.d(result.getHead().getDescribe());
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)result;
	}

	@Override
	public void sendMessage() {
		Message msg=basehandler.obtainMessage(this.getRequestID());
		msg.obj=result;
		// Overwrites the what taken from requestID, so the handler always receives 1 here; for
		// example, requestID 7 still arrives as what 1.
		msg.what=1;
		basehandler.sendMessage(msg);
	}

}
