/*
 * Creates a hot spot through a HotPointNao and posts the reply to a Handler, with the caller's
 * request ID as what. CallSource fills rsp, and sendMessage and getResult then hand it out
 * unchanged.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointCreateReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

public class HotPointCreateSource implements ISource {
	private Handler handler;
	private int requestID;
	private HotPointCreateReq req;
	private BaseRspModel rsp;

	public HotPointCreateSource(Handler handler, int requestID,
			HotPointCreateReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		HotPointNao nao = new HotPointNaoImpl();
		rsp = nao.createHotspot(req);

	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage binds the message to this handler, and sendMessage queues it for that
		// handler's thread.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
