/*
 * Fetches a building response through an MDSNao and posts the outcome to a FindBuildingHandler.
 * CallSource fills rsp and sendMessage reads it, so CallSource must run first. The request ID is
 * fixed at 0.
 */
package com.fenvotra.comm.threads;

import android.os.Message;

import com.fenvotra.handler.FindBuildingHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindBuildingReq;
import com.fenvotra.model.http.FindBuildingRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class FindBuildingSource implements ISource {

	FindBuildingReq req;
	FindBuildingHandler handler;
	FindBuildingRsp rsp;
	
	public FindBuildingSource(FindBuildingReq request, FindBuildingHandler mhandler) {
		req = request;
        handler = mhandler;
	}

	
	@Override
	public void CallSource()
	{
		MDSNao nao = new MDSNaoImpl();
		// A new MDSNaoImpl is made on each call, so calls share no client state, and a second call
		// overwrites rsp.
		rsp = nao.getFindBuildingRsp(req);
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
		// response code "000" marks success
    	if(rsp.getHead().getCode().equals("000"))
    	{
	        // For example, head code "000" gives what 1 with the response data as obj; any other
	        // code gives what 0 and leaves obj null.
	        msg.what =1;
	        msg.obj = rsp.getData();
    	}
        else
        {
        	msg.what = 0;
        }
        
        handler.sendMessage(msg);
	}

}
