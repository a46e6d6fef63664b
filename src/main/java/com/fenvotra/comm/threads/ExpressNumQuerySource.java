/*
 * Looks up an express number through ExpressNaoImpl.queryExpressNum and posts the
 * ExpressNumQueryRsp to the handler with requestID as what. The constructor takes request,
 * requestID, handler, an order no other constructor here uses.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ExpressNumQueryReq;
import com.fenvotra.model.http.ExpressNumQueryRsp;
import com.fenvotra.nao.ExpressNao;
import com.fenvotra.nao.ExpressNaoImpl;

public class ExpressNumQuerySource implements ISource {
	
	private ExpressNumQueryReq req;
	private ExpressNumQueryRsp rsp;
	private Handler handler;
	private int requestID;
	public ExpressNumQuerySource(ExpressNumQueryReq req,int requestID,Handler handler){
		this.req=req;
		this.requestID=requestID;
		this.handler=handler;
	}
	
	@Override
	public void CallSource() {
		ExpressNao nao=new ExpressNaoImpl();
		// rsp remains null until this call returns, so sendMessage must follow CallSource.
		rsp=nao.queryExpressNum(req);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T )rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
