/*
 * Runs one score-detail query through UserNaoImpl.queryScoreDetail and hands the response to a
 * Handler. The result is stored in rsp by CallSource and read back by getResult and sendMessage.
 * Before CallSource runs, rsp is null and the posted message's obj is null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryScoreDetailReq;
import com.fenvotra.model.http.QueryScoreDetailRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class QueryScoreDetailSource implements ISource{
	
	private QueryScoreDetailRsp rsp;
	private QueryScoreDetailReq req;
	private Handler handler;
	private int requestID;

	public QueryScoreDetailSource(QueryScoreDetailReq req ,Handler handler ,int requestID){
		this.req = req;
		this.handler = handler;
		this.requestID = requestID;
	}
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.queryScoreDetail(req);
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
		// The message is queued and handled later on the handler's Looper thread. obj is the same
		// rsp object that getResult returns.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
