/*
 * Creates a guest token through a GuestCodeNao and posts the response to a Handler, tagged with
 * the caller's request ID. The constructor only stores the handler, the ID and the request; the
 * network call happens in CallSource, and sendMessage then delivers its result.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GuestCodeCreateReq;
import com.fenvotra.model.http.GuestCodeCreateRsp;
import com.fenvotra.nao.GuestCodeNao;
import com.fenvotra.nao.GuestCodeNaoImpl;

public class GuestCodeCreateSource implements ISource {

	private Handler handler;
	private int requestID;
	private GuestCodeCreateReq req;
	private GuestCodeCreateRsp rsp;
	
	public GuestCodeCreateSource(Handler handler, int requestID,
			GuestCodeCreateReq guestCodeCreateReq) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = guestCodeCreateReq;
	}

	@Override
	public void CallSource() {
		GuestCodeNao nao = new GuestCodeNaoImpl();
		// rsp stays null until this returns, so calling sendMessage before it posts obj null.
		rsp = nao.createToken(req);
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
