/*
 * Runs one staff add-comment request through StaffNaoImpl and hands the reply to a Handler. The
 * constructor fixes the Handler, ID and request. CallSource stores the reply in rsp, which
 * getResult returns and sendMessage posts.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.StaffAddCommentReq;
import com.fenvotra.model.http.StaffAddCommentRsp;
import com.fenvotra.nao.StaffNao;
import com.fenvotra.nao.StaffNaoImpl;

public class StaffAddCommentSource implements ISource {

	private Handler handler;
	private int requestID;
	private StaffAddCommentReq req;
	private StaffAddCommentRsp rsp;

	public StaffAddCommentSource(Handler handler, int requestID, StaffAddCommentReq req) {
		this.handler = handler;
		this.requestID = requestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		StaffNao nao = new StaffNaoImpl();
		rsp = nao.addComment(req);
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
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		// Sets the same value that obtainMessage already put in what. msg.obj is null if
		// sendMessage runs before CallSource.
		msg.what = requestID;
		handler.sendMessage(msg);
	}

}
