/*
 * Sends a password change request and reports the outcome to a ResetPasswordHandler. CallSource
 * calls getModifyPasswordInfo on a new UserNaoImpl. sendMessage turns the reply's head code into
 * message code 1 or 0.
 */
package com.fenvotra.comm.threads;

import android.os.Message;

import com.fenvotra.handler.ResetPasswordHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ModifyPasswordReq;
import com.fenvotra.model.http.ModifyPasswordRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class ModifyPasswordSource implements ISource{

	
	ModifyPasswordReq request;
	ModifyPasswordRsp result;
	ResetPasswordHandler handler;
	
	public ModifyPasswordSource(ModifyPasswordReq request,ResetPasswordHandler handler)
	{
		this.request = request;
		this.handler = handler;
	}
	
	@Override
	public void CallSource() {
			UserNao nao = new UserNaoImpl();	
			result = nao.getModifyPasswordInfo(request);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = new Message();
		// Head code "000" gives what = 1 and any other code gives 0. result and its head must be
		// non-null here, so CallSource has to run first.
		if(result.getHead().getCode().equals("000"))
		{
			msg.what = 1;
		} else
		{
			msg.what = 0;
		}
		
		msg.obj = result;
		handler.sendMessage(msg);
	}

}
