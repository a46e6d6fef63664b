/*
 * Sends one topic report through TopicNaoImpl.reportTopic and posts the reply to a Handler. Each
 * instance takes only a handler and a request. There is no id: getRequestID always returns 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ReportReq;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class ReportSource implements ISource{

	private ReportReq reportReq;
	private Handler myHandler;
	private BaseRspModel result;
	public ReportSource(Handler myHandler,ReportReq reportReq){
		this.myHandler=myHandler;
		this.reportReq=reportReq;
	}
	
	@Override
	public void CallSource() {
		TopicNao topicNao=new TopicNaoImpl();
		result=topicNao.reportTopic(reportReq);
		
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// result is declared as BaseRspModel, so any cast T must match whatever reportTopic
		// actually returned.
		return (T)result;
	}

	@Override
	public void sendMessage() {
		Message msg =myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		// getRequestID already yields 0, so what stays 0 for every message from this class.
		msg.what = 0;
		myHandler.sendMessage(msg);
		
	}

}
