/*
 * Posts an Anno comment through AnnoNaoImpl in CallSource and sends the reply to myHandler with
 * what fixed at 1. No request id is taken, and getRequestID always returns 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AnnoCommentReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.AnnoNao;
import com.fenvotra.nao.AnnoNaoImpl;

public class AnnoCommentAddSource implements ISource {

	private Handler myHandler;
	private AnnoCommentReq annoCommentReq;
	private BaseRspModel result;
	public AnnoCommentAddSource(Handler myHandler, AnnoCommentReq annoCommentReq)
	{
		this.myHandler = myHandler;
		this.annoCommentReq = annoCommentReq;
	}
	@Override
	public void CallSource() {
		AnnoNao annoNao = new  AnnoNaoImpl();
		result = annoNao.addAnnoComment(annoCommentReq);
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
		// Replaces the 0 from getRequestID, so the receiver can tell this reply apart only by what
		// = 1.
		msg.what = 1;
		myHandler.sendMessage(msg);
	}
}
