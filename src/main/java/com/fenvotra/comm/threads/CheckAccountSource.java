/*
 * Checks a user's account information through UserNaoImpl.checkAccountInfo and passes the
 * CheckAccountRsp to the handler in a message whose what is requestID. CallSource fills rsp and
 * must come before sendMessage, which otherwise posts a null obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CheckAccountReq;
import com.fenvotra.model.http.CheckAccountRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 *用户账号信息检测
 */
public class CheckAccountSource implements ISource  {
	/**
	 * 请求参数
	 */
	CheckAccountReq req;
	/**
	 * 请求返回参数
	 */
	CheckAccountRsp rsp;
	
	Handler handler;
	
	int requestID;

	public CheckAccountSource(CheckAccountReq req,Handler handler,int requestID)
	{
		this.req=req;
		this.handler=handler;
		this.requestID=requestID;
	}
	
	@Override
	public void CallSource() {
		UserNao nao=new UserNaoImpl();
		rsp=nao.checkAccountInfo(req);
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
		// The receiver finds the response in obj and the caller's requestID in what.
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
