/*
 * Modifies a guest token through a GuestCodeNao and posts the response to a Handler under the
 * caller's request ID. The three fields set in the constructor never change; CallSource fills rsp,
 * and getResult and sendMessage read it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GuestCodeModifyReq;
import com.fenvotra.model.http.GuestCodeModifyRsp;
import com.fenvotra.nao.GuestCodeNao;
import com.fenvotra.nao.GuestCodeNaoImpl;

public class GuestCodeModifySource implements ISource {
	private Handler handler;
	private int requestID;
	private GuestCodeModifyReq req;
	private GuestCodeModifyRsp rsp;

	public GuestCodeModifySource(Handler handler, int requestID,
			GuestCodeModifyReq guestCodeModifyReq) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.req = guestCodeModifyReq;
	}

	@Override
	public void CallSource() {
		GuestCodeNao nao = new GuestCodeNaoImpl();
		// Each call makes its own GuestCodeNaoImpl and replaces rsp with the newest response.
		rsp = nao.modifyToken(req);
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
