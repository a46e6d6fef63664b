/*
 * Fetches a house response through an MDSNao and posts it to a FindHouseHandler, with what marking
 * success or failure. CallSource must run before sendMessage, which reads rsp.
 */
package com.fenvotra.comm.threads;

import android.os.Message;

import com.fenvotra.handler.FindHouseHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindHouseReq;
import com.fenvotra.model.http.FindHouseRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class FindHouseSource implements ISource {
	
	FindHouseReq req;
	FindHouseHandler handler;
	FindHouseRsp rsp;
	public FindHouseSource(FindHouseReq request, FindHouseHandler mhandler) {
		req = request;
        handler = mhandler;
	}
	
	@Override
	public void CallSource() {
		MDSNao nao = new MDSNaoImpl();
		rsp = nao.getFindHouseRsp(req);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message msg = new Message();
		// Unlike the building lookup, obj carries the whole response in both branches, so the
		// handler can read the head on failure too.
		msg.obj = rsp;
		// response code "000" marks success
		if(rsp.getHead().getCode().equals("000"))
		{
			msg.what = 1;
		}
		else
		{
			msg.what = 0;
		}
		handler.sendMessage(msg);
	}

}
