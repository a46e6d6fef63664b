/*
 * Submits a master comment-and-rating request through BusinessNaoImpl in CallSource and keeps the
 * response. sendMessage hands it to the handler as obj with requestId as what, so the receiver can
 * tell this reply apart by id.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AddMasterComentRatingReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class AddMasterCommentSource implements ISource {

	AddMasterComentRatingReq req;
	Handler handler;
	BaseRspModel rsp;
	int requestId;
	
	public AddMasterCommentSource(AddMasterComentRatingReq req,Handler handler,int requestId){
		this.req=req;
		this.handler=handler;
		this.requestId=requestId;
	}
	
	
	@Override
	public void CallSource() {
		BusinessNao nao =new BusinessNaoImpl();
		rsp=nao.addMasterCommentRating(req);
	}

	@Override
	public int getRequestID() {
		return this.requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		// Unchecked cast of the stored response; the caller's chosen type is checked only where
		// the result is assigned.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj =rsp;
		handler.sendMessage(msg);
	}

}
