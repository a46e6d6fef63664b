/*
 * Validates a house through MDSNaoImpl.checkHouseValidate and hands the BaseRspModel reply to the
 * handler with requestId as what. Because only the base type is stored, a receiver sees just
 * BaseRspModel's fields unless it casts.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.CheckHouseValidateReq;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class CheckHouseValidateSource implements ISource {

	CheckHouseValidateReq req;
	BaseRspModel rsp;
	private Handler handler;
	private int requestId;
	
	public CheckHouseValidateSource(CheckHouseValidateReq req,Handler handler,int requestId){
		this.req=req;
		this.handler=handler;
		this.requestId=requestId;
	}
	
	@Override
	public void CallSource() {
		MDSNao nao =new MDSNaoImpl();
		rsp=nao.checkHouseValidate(req);
	}

	@Override
	public int getRequestID() {
		return this.requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		// Unchecked cast from the stored BaseRspModel; asking for a subtype the reply is not
		// throws ClassCastException at the caller's assignment.
		return  (T)rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
