/*
 * Fetches service types through a BusinessNao and posts the response to a Handler under the
 * caller's request ID. CallSource stores rsp, and getResult and sendMessage both hand out that
 * same object.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.GetServiceTypesReq;
import com.fenvotra.model.http.GetServiceTypesRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class GetServiceTypesSource implements ISource {

	GetServiceTypesReq req;
	Handler handler;
	GetServiceTypesRsp rsp;
	int requestId;
	
	public GetServiceTypesSource(GetServiceTypesReq req, Handler handler, int requestId) {
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		rsp = nao.getServiceTypes(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
        // The response goes out as it is, and the receiver judges its head code. The house and
        // building sources differ here, since they set what from that code.
        msg.obj = rsp;
        
        handler.sendMessage(msg);
	}

}
