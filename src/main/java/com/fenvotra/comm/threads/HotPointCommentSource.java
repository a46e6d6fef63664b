/*
 * Posts a new hot spot comment through a HotPointNao and forwards the reply to a Handler under the
 * caller's request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointCommentReq;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

public class HotPointCommentSource implements ISource {
	private Handler handler;
	private int requestID;
	private HotPointCommentReq req;
	/**
	 * This field is typed as BaseRspModel, so the cast to T in getResult is unchecked.
	 */
	private BaseRspModel rsp;

	public HotPointCommentSource(Handler handler, int requestID,
			HotPointCommentReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		HotPointNao nao = new HotPointNaoImpl();
		// Each call builds a new HotPointNaoImpl, and a repeat call overwrites rsp.
		rsp = nao.createHotspotComment(req);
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
