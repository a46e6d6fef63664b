/*
 * Runs one score-alert request through ReportNaoImpl.scoreAlert and posts the response to a
 * Handler. The third constructor argument becomes both the request id and the message's what.
 * CallSource fills result before sendMessage reads it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ScoreAlertReq;
import com.fenvotra.model.http.ScoreAlertRsp;
import com.fenvotra.nao.ReportNao;
import com.fenvotra.nao.ReportNaoImpl;

public class ScoreAlertSource implements ISource{

	private ScoreAlertRsp result;
		private Handler myHandler;
		private ScoreAlertReq scoreAlertReq;
		int requestID;
		
		/**
		 * The parameter named what is stored as requestID. getRequestID returns it, and
		 * sendMessage uses it as the message's what.
		 */
		public ScoreAlertSource(Handler myHandler,ScoreAlertReq scoreAlertReq, int what){
			this.myHandler=myHandler;
			this.scoreAlertReq=scoreAlertReq;
			requestID=what;
		}
		
		@Override
		public void CallSource() {
			ReportNao reportNao=new ReportNaoImpl();
			result=reportNao.scoreAlert(scoreAlertReq);
			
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
			Message msg =myHandler.obtainMessage(getRequestID());
			// obj is null if CallSource has not run, so the receiver must check obj before
			// casting.
			msg.obj = result;
			myHandler.sendMessage(msg);
			
		}

	}
