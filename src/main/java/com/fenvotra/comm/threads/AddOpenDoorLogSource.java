/*
 * Records a door-opening log entry: CallSource sends the request through UserNaoImpl and stores
 * the reply, which sendMessage forwards to the handler as obj with requestId as what.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.AddOpenDoorLogReq;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class AddOpenDoorLogSource implements ISource {

	AddOpenDoorLogReq req;
	Handler handler;
	BaseRspModel rsp;
	int requestId;
	
	public AddOpenDoorLogSource(AddOpenDoorLogReq req,Handler handler,int requestId){
		this.req=req;
		this.handler=handler;
		this.requestId=requestId;
	}
	
	@Override
	public void CallSource() {
		UserNao nao=new UserNaoImpl();
		// rsp stays null until this returns, so getResult and sendMessage only carry a reply after
		// CallSource.
		rsp=nao.addOpenDoorLog(req);
	}

	@Override
	public int getRequestID() {
		return this.requestId;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(this.getRequestID());
		msg.obj=rsp;
		handler.sendMessage(msg);
	}

}
