/*
 * Fetches the master list through BusinessNaoImpl and posts the QueryMasterListRsp to a Handler
 * under the caller's requestId. Call CallSource before sendMessage, or obj arrives as null.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryMasterListReq;
import com.fenvotra.model.http.QueryMasterListRsp;
import com.fenvotra.nao.BusinessNao;
import com.fenvotra.nao.BusinessNaoImpl;

public class QueryMasterListSource implements ISource {

	QueryMasterListRsp rsp;
	QueryMasterListReq req;
	Handler handler;
	int requestId;
	
	public QueryMasterListSource(QueryMasterListReq req, Handler handler, int requestId){
		this.req = req;
		this.handler = handler;
		this.requestId = requestId;
	}
	
	@Override
	public void CallSource() {
		BusinessNao nao = new BusinessNaoImpl();
		// Each call creates a new BusinessNaoImpl and keeps only the latest response.
		rsp = nao.queryMasterList(req);
	}

	@Override
	public int getRequestID() {
		return requestId;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		// The cast is unchecked. Asking for a type other than QueryMasterListRsp throws
		// ClassCastException in the caller.
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = handler.obtainMessage(getRequestID());
		msg.obj = rsp;
		handler.sendMessage(msg);
	}

}
