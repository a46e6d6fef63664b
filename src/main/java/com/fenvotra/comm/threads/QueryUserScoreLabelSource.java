/*
 * Runs one user score-label query through UserNaoImpl and hands the response to a Handler.
 * CallSource fills rsp. getResult returns rsp cast to the caller's chosen subtype of BaseRspModel.
 * sendMessage posts rsp with requestID as what. All three read the same rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryUserScoreLabelReq;
import com.fenvotra.model.http.QueryUserScoreLabelRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class QueryUserScoreLabelSource implements ISource{
	
	
	private QueryUserScoreLabelRsp rsp;
	private QueryUserScoreLabelReq req;
	private Handler handler;
	private int requestID;

	public QueryUserScoreLabelSource(QueryUserScoreLabelReq req ,Handler handler ,int requestID){
		this.req = req;
		this.handler = handler;
		this.requestID = requestID;
	}
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.queryUserScoreLabel(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// A pooled Message is used and its target is already this handler. what comes from
		// getRequestID, which returns the constructor's requestID.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
