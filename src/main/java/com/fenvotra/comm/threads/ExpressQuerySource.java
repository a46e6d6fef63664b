/*
 * Runs an express query through ExpressNaoImpl and delivers the ExpressQueryRsp to an
 * ExpressQueryHandler. The message's what is the constructor's type, while requestID is only
 * returned by getRequestID.
 */
package com.fenvotra.comm.threads;

import android.os.Message;

import com.fenvotra.handler.ExpressQueryHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ExpressQueryReq;
import com.fenvotra.model.http.ExpressQueryRsp;
import com.fenvotra.nao.ExpressNao;
import com.fenvotra.nao.ExpressNaoImpl;

public class ExpressQuerySource implements ISource {

	private ExpressQueryHandler handler;
	private int requestID;
	/**
	 * Becomes the message's what in sendMessage.
	 */
	int type;
	ExpressQueryReq req;
	ExpressQueryRsp rsp;
	
	public ExpressQuerySource(ExpressQueryHandler handler,int requestID,int type,ExpressQueryReq req){
		this.handler=handler;
		this.requestID=requestID;
		this.req=req;
		this.type=type;
	}
	
	@Override
	public void CallSource() {
		ExpressNao nao=new ExpressNaoImpl();
		rsp=nao.queryExpress(req);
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
		// Uses type, not getRequestID(); a source built with requestID 5 and type 2 arrives as
		// what 2.
		Message msg=handler.obtainMessage(this.type);
		 msg.obj=rsp;
		 handler.sendMessage(msg);
	}

}
