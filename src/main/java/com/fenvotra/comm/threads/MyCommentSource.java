/*
 * Fetches a user's comment list through queryUserCommentList and passes the UserCommentListRsp to
 * an Android Handler. CallSource runs the query on a new TopicNaoImpl. sendMessage then posts the
 * reply using the constructor's what as the message code.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.UserCommentListReq;
import com.fenvotra.model.http.UserCommentListRsp;
import com.fenvotra.nao.TopicNao;
import com.fenvotra.nao.TopicNaoImpl;

public class MyCommentSource implements ISource {

	private int  what;
	private UserCommentListReq userCommentListReq;
	private UserCommentListRsp result;
	private Handler myHandler;

	public MyCommentSource(Handler handler,UserCommentListReq req,int what){
		myHandler = handler;
		this.userCommentListReq = req;
		this.what = what;
	}	
	
	@Override
	public void CallSource() {
	  TopicNao topicNao = new TopicNaoImpl();
	  result = topicNao.queryUserCommentList(userCommentListReq);		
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
		// getRequestID always returns 0, so the message is first built with code 0 and then given
		// what.
		Message msg =  myHandler.obtainMessage(this.getRequestID());
		msg.obj = result;
		msg.what = what;
		myHandler.sendMessage(msg);
	}

}
