/*
 * Fetches an Anno comment list via AnnoNaoImpl.queryAnnoCommentList and delivers the
 * AnnoCommentListRsp to myHandler as obj with what 0. getResult returns the same response once
 * CallSource has run.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AnnoCommentListReq;
import com.fenvotra.model.http.AnnoCommentListRsp;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.AnnoNao;
import com.fenvotra.nao.AnnoNaoImpl;

public class AnnoCommentListSource implements ISource {

	private Handler myHandler; 
	private AnnoCommentListReq annoCommentListReq;
	private AnnoCommentListRsp result;
	public AnnoCommentListSource(Handler myHandler, AnnoCommentListReq annoCommentListReq)
	{
		this.myHandler = myHandler;
		this.annoCommentListReq = annoCommentListReq;
	}
	@Override
	public void CallSource() {
		AnnoNao annoNao = new AnnoNaoImpl();
		result = annoNao.queryAnnoCommentList(annoCommentListReq);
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
		// Matches the 0 from getRequestID. AnnoCommentAddSource uses 1 and AnnoUpAddSource uses 2,
		// so a handler serving all three can switch on what.
		msg.what = 0;
		myHandler.sendMessage(msg);
	}
}
