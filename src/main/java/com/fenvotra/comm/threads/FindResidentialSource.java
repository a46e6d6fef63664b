/*
 * Queries residential information through an MDSNao and forwards the response to a Handler. The
 * request ID is fixed at 0, so the message's what is always 0 and the receiver cannot tell several
 * of these apart by ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindResidentialReq;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class FindResidentialSource implements ISource {

	FindResidentialRsp result;
	FindResidentialReq request;
	Handler handler;
	
	
	public FindResidentialSource(FindResidentialReq mrequest, Handler mhandler) {
		request = mrequest;
		handler = mhandler;
	}
	@Override
	public void CallSource() {
		MDSNao nao = new MDSNaoImpl();
		// This overwrites any earlier result, and sendMessage posts whatever was stored last.
		result = nao.getFindResidentialInfo(request);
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = result;
		handler.sendMessage(msg);
	}

}
