/*
 * Sends a user's feedback through UserNaoImpl.getFeedBackInfo in CallSource and stores the
 * FeedBackRsp. sendMessage posts it to the handler with requestID as what, so CallSource must run
 * first or the message carries a null obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FeedBackReq;
import com.fenvotra.model.http.FeedBackRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 *发送反馈信息
 */
public  class FeedBackSource implements ISource{
	
	/**
	 * 请求参数
	 */
	FeedBackReq req;
	/**
	 * 请求返回参数
	 */
	FeedBackRsp rsp;
	
	Handler handler;
	
	int requestID;
	
	public FeedBackSource(FeedBackReq req,Handler handler,int requestID)
	{
		this.req=req;
		this.handler=handler;
		this.requestID=requestID;
	}
	
	@Override
	public void CallSource() {
		UserNao nao=new UserNaoImpl();
		rsp=nao.getFeedBackInfo(req);	
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage binds the message to this handler, which receives it on the thread of its
		// Looper.
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}
}
