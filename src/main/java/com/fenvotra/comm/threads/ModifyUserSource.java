/*
 * Submits a user modification request via getModifyUserInfo and passes the ModifyUserRsp to an
 * Android Handler. The constructor takes the request, the request ID and the handler. CallSource
 * runs the call on a new UserNaoImpl, after which sendMessage posts the reply under that ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ModifyUserReq;
import com.fenvotra.model.http.ModifyUserRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class ModifyUserSource implements ISource {
	ModifyUserRsp result;
	ModifyUserReq request;
	Handler handler;
	private int requestID;

	@Override
	public void CallSource() {
			UserNao nao = new UserNaoImpl();
			// result is null until this returns.
			result = nao.getModifyUserInfo(request);
	}
    
	public ModifyUserSource(ModifyUserReq request, int requestID,Handler handler) {
		this.request = request;
		this.handler = handler;
		this.requestID = requestID;
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(this.getRequestID());
		msg.obj = result;
		handler.sendMessage(msg);
	}

}
