/*
 * Runs one sport-list query through SportGameNaoImpl and posts the response to a Handler, keyed by
 * requestID. CallSource stores the reply in result. sendMessage reads result, so it posts null if
 * called first.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SportGameReq;
import com.fenvotra.model.http.SportGameRsp;
import com.fenvotra.nao.SportGameNao;
import com.fenvotra.nao.SportGameNaoImpl;

/**
 * 运动游戏的线程
 */
public class QuerySportListSource implements ISource{

	private Handler handler;
	private int requestID;
	private SportGameReq req;
	private SportGameRsp result;
	/**
	 * Arguments arrive as handler, id and then request, unlike the sources in this package that
	 * take the request first. Swapping them at a call site would not compile, because the types
	 * differ.
	 */
	public QuerySportListSource(Handler handler, int requestID, SportGameReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}
	
	@Override
	public void CallSource() {
		SportGameNao nao = new SportGameNaoImpl();
		result = nao.querySportList(req);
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
		msg.what = requestID;
		handler.sendMessage(msg);
		
	}
	
	
}
