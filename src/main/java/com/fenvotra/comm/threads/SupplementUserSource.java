/*
 * Sends a SupplementUserReq through UserNaoImpl.getSupplementUserInfo, logs the describe text from
 * the reply's head, and posts the reply to a Handler. CallSource must finish before sendMessage,
 * which fixes what at 0.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.SupplementUserReq;
import com.fenvotra.model.http.SupplementUserRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;
import com.fenvotra.util.LogUtil;

public class SupplementUserSource implements ISource {
	private Handler handler;
	private int requestID;
	private SupplementUserReq request;
	private SupplementUserRsp result;
	public SupplementUserSource(Handler handler, int requestID,
			SupplementUserReq request) {
		super();
		this.handler = handler;
		this.requestID = requestID;
		this.request = request;
	}

	@Override
	public void CallSource() {
		UserNao nao =new UserNaoImpl();
		result=nao.getSupplementUserInfo(request);
		// The reply and its head must both be non-null here. Otherwise a NullPointerException
		// leaves CallSource, with result already assigned.
		LogUtil.d(result.getHead().getDescribe());
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)result;
	}

	@Override
	public void sendMessage() {
		Message msg=handler.obtainMessage(getRequestID());
		msg.obj=result;
		// Replaces the requestID set by obtainMessage, so the handler sees 0 whatever ID was
		// passed to the constructor.
		msg.what=0;
		handler.sendMessage(msg);
	}

}
