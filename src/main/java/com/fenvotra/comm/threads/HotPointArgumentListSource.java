/*
 * Fetches the argument list of a hot spot view through a HotPointNao and posts the response to a
 * Handler, with the caller's request ID as what. CallSource fills rsp, and getResult and
 * sendMessage return that same object afterwards.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointArgumentListReq;
import com.fenvotra.model.http.HotPointArgumentListRsp;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

public class HotPointArgumentListSource implements ISource {
	private Handler handler;
	private int requestID;
	private HotPointArgumentListReq req;
	private HotPointArgumentListRsp rsp;

	public HotPointArgumentListSource(Handler handler, int requestID,
			HotPointArgumentListReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		HotPointNao nao = new HotPointNaoImpl();
		this.rsp = nao.findHotspotView(req);
	}

	@Override
	public int getRequestID() {
		return this.requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {  
		// The receiver matches on what, so it could not tell apart two sources that share a
		// request ID.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
