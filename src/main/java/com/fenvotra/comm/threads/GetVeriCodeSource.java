/*
 * Meets the source contract with no behavior: the constructor keeps nothing, CallSource and
 * sendMessage do nothing, getResult returns null and the request ID is 0.
 */
package com.fenvotra.comm.threads;

import com.fenvotra.handler.GetCodeHandler;
import com.fenvotra.model.http.BaseRspModel;

public class GetVeriCodeSource implements ISource {
	  
	public GetVeriCodeSource(GetCodeHandler handler) {
	}
	
	@Override
	public void CallSource() {
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return null;
	}

	@Override
	public void sendMessage() {
	}

}
