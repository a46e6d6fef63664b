/*
 * Fetches a staff comment list through StaffNaoImpl and posts the reply to the Handler given at
 * construction. The request is passed through unchanged. rsp holds whatever getCommentList
 * returns, null included, and both getResult and sendMessage read it.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffCommentListReq;
import com.fenvotra.model.http.StaffCommentListRsp;
import com.fenvotra.nao.StaffNao;
import com.fenvotra.nao.StaffNaoImpl;

public class StaffCommentListQuerySource implements ISource {

	private Handler handler;
	private int requestID;
	private StaffCommentListReq req;
	private StaffCommentListRsp rsp;

	public StaffCommentListQuerySource(Handler handler, int requestID, StaffCommentListReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		StaffNao nao = new StaffNaoImpl();
		rsp = nao.getCommentList(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage takes a Message from Android's pool and binds it to this handler, so
		// sending it queues it on that handler's Looper.
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		msg.what = requestID;
		handler.sendMessage(msg);
	}

}
