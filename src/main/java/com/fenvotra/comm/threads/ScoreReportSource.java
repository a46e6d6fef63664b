/*
 * Runs one score report through ReportNaoImpl.scoreReport and posts the response to a Handler.
 * CallSource also logs the response head's describe text. sendMessage always sends what 1,
 * whatever requestID was given.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ScoreReportReq;
import com.fenvotra.model.http.ScoreReportRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;
import com.fenvotra.util.LogUtil;

public class ScoreReportSource implements ISource {


	private ScoreReportRsp result;
	private Handler handler;
	private int requestID;
	private ScoreReportReq req;

	public ScoreReportSource(Handler handler, int requestID, ScoreReportReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		ReportNao nao = new ReportNaoImpl();
		result = nao.scoreReport(req);
		// The null check keeps a missing response from failing at getHead(). A null result is
		// still posted later, as obj null.
		if (result != null) {
			LogUtil.d(result.getHead().getDescribe());
		}
	}

	@Override
	public int getRequestID() {
		return requestID;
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
		// This replaces the requestID set by obtainMessage, so receivers see what 1 for every
		// message from this class.
		msg.what = 1;
		handler.sendMessage(msg);
	}

}
