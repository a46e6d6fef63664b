/*
 * Runs one add-service-comment request through BusinessNaoImpl in CallSource and keeps the
 * response. sendMessage then posts it to the handler with requestId as the message's what; calling
 * it before CallSource posts a null obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AddBusinessCommentReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class AddBusinessCommentSource implements ISource {

	AddBusinessCommentReq req;
	Handler handler;
	BaseRspModel rsp;
	int requestId;
	public AddBusinessCommentSource(AddBusinessCommentReq req,Handler handler,int requestId){
		this.req=req;
		this.handler=handler;
		this.requestId=requestId;
	}
	@Override
	public void CallSource() {
		BusinessNao nao=new BusinessNaoImpl();
		rsp=nao.addServiceComment(req);
	}

	@Override
	public int getRequestID() {
		return this.requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage ties the message to this handler, so it is delivered on the thread of that
		// handler's Looper.
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj =rsp;
		handler.sendMessage(msg);
	}

}
