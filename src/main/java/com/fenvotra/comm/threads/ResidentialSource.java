package com.fenvotra.comm.threads;

import android.os.Message;

import com.fenvotra.handler.FindResidentialHandler;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.FindResidentialReq;
import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.nao.MDSNao;
import com.fenvotra.nao.MDSNaoImpl;

public class ResidentialSource implements ISource{


	FindResidentialReq request;
	FindResidentialRsp result;
	FindResidentialHandler handler;
	
	
	/**
	 * Delivery goes through a FindResidentialHandler rather than a plain Handler. getRequestID
	 * always returns 0.
	 */
	public ResidentialSource(FindResidentialReq request,FindResidentialHandler mhandler){
		this.request=request;
		this.handler=mhandler;
		
	}
	
	@Override
	public void CallSource() {
		MDSNao nao=new MDSNaoImpl();
		result=nao.getFindResidentialInfo(request);
		
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {

		return (T)result;
	}

	@Override
	public void sendMessage() {
		
		// A null data payload sends an empty message with what 0 and the obtained msg goes unused.
		// Otherwise what is 1 and obj is the data, not the whole response. A null result is
		// treated the same as a null data payload.
		Message msg =handler.obtainMessage(getRequestID());
		if(result==null||result.getData()==null){
			handler.sendEmptyMessage(0);
		}else{
			msg.what=1;
			msg.obj = result.getData();
			handler.sendMessage(msg);

		}
	}

}
