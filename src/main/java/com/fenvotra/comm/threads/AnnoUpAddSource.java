/*
 * Calls AnnoNaoImpl.belaud with an AnnoDetailReq and posts the reply to myHandler with what 2. It
 * takes no request id, and getRequestID returns 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AnnoDetailReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.AnnoNao;
import com.fenvotra.nao.AnnoNaoImpl;

public class AnnoUpAddSource implements ISource {

	private Handler myHandler;
	private AnnoDetailReq annoDetailReq;
	private BaseRspModel result;
	public AnnoUpAddSource(Handler myHandler, AnnoDetailReq annoDetailReq)
	{
		this.myHandler = myHandler;
		this.annoDetailReq = annoDetailReq;
	}
	@Override
	public void CallSource() {
		AnnoNao annoNao = new AnnoNaoImpl();
		result = annoNao.belaud(annoDetailReq);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		Message msg = myHandler.obtainMessage(getRequestID());
		msg.obj = result;
		// Overrides the 0 from getRequestID, so the receiver sees what = 2.
		msg.what = 2;
		myHandler.sendMessage(msg);
	}
}
