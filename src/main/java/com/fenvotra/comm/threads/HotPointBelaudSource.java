/*
 * Sends a hot spot belaud request through a HotPointNao and forwards the reply to a Handler under
 * the caller's request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointBelaudReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

public class HotPointBelaudSource implements ISource {
	private Handler handler;
	private int requestID;
	private HotPointBelaudReq req;
	/**
	 * This field is typed as the base response model, and getResult casts it, unchecked, to
	 * whatever T the caller names.
	 */
	private BaseRspModel rsp;

	public HotPointBelaudSource(Handler handler, int requestID,
			HotPointBelaudReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		HotPointNao nao = new HotPointNaoImpl();
		// A fresh HotPointNaoImpl is made on each call, and rsp keeps the latest reply.
		rsp = nao.belaudHotspotView(req);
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
