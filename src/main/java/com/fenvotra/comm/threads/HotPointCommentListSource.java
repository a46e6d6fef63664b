/*
 * Queries the comment list of a hot spot through a HotPointNao and posts the response to a
 * Handler, tagged with the caller's request ID. CallSource runs first, then sendMessage or
 * getResult, and all of them share rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.HotPointCommentListReq;
import com.fenvotra.model.http.HotPointCommentListRsp;
import com.fenvotra.nao.HotPointNao;
import com.fenvotra.nao.HotPointNaoImpl;

public class HotPointCommentListSource implements ISource {
	private Handler handler;
	private int requestID;
	private HotPointCommentListReq req;
	private HotPointCommentListRsp rsp;

	public HotPointCommentListSource(Handler handler, int requestID,
			HotPointCommentListReq req) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		HotPointNao nao = new HotPointNaoImpl();
		rsp = nao.queryHotspotCommentList(req);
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
		// If CallSource has not run, rsp is null, and the message still goes out with obj null and
		// what set to the ID.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
