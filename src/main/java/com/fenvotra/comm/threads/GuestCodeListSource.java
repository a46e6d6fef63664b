/*
 * Fetches the guest token list through a GuestCodeNao and forwards the response to a Handler, with
 * what set to the caller's request ID. CallSource must run before sendMessage for obj to carry a
 * response.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GuestCodeListReq;
import com.fenvotra.model.http.GuestCodeListRsp;
import com.fenvotra.nao.GuestCodeNao;
import com.fenvotra.nao.GuestCodeNaoImpl;

public class GuestCodeListSource implements ISource {
	private Handler handler;
	private int requestID;
	private GuestCodeListReq req;
	private GuestCodeListRsp rsp;

	public GuestCodeListSource(Handler handler, int requestID,
			GuestCodeListReq guestCodeListReq) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = guestCodeListReq;
	}

	@Override
	public void CallSource() {
		GuestCodeNao nao = new GuestCodeNaoImpl();
		rsp = nao.getTokenList(req);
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
		// obtainMessage has already set what to the same ID, and this assignment keeps the two
		// equal; for example, requestID 7 gives what 7.
		msg.what = requestID;
		handler.sendMessage(msg);
	}

}
