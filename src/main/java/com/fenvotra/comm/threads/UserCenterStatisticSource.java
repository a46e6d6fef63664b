/*
 * Fetches user-center statistics as an ISource. CallSource stores the UserNaoImpl response, and
 * sendMessage delivers it to the handler tagged with the requestID given at construction. Calling
 * sendMessage before CallSource posts a null obj.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.UserCenterStatisticReq;
import com.fenvotra.model.http.UserCenterStatisticRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

public class UserCenterStatisticSource implements ISource {

	private Handler handler;
	private int requestID;
	private UserCenterStatisticReq req;
	private UserCenterStatisticRsp rsp;

	public UserCenterStatisticSource(Handler mhandler, int mRequestID,
			UserCenterStatisticReq req) {
		this.handler = mhandler;
		this.requestID = mRequestID;
		this.req = req;
	}

	@Override
	public void CallSource() {
		UserNao userNao = new UserNaoImpl();
		rsp = userNao.getUserCenterStatistic(req);

	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		// obtainMessage takes a message from the handler's pool, sets the handler as its target,
		// and sets what to requestID, so the receiver can tell which request answered.
		Message m = handler.obtainMessage(getRequestID());
		m.obj = rsp;
		handler.sendMessage(m);
	}

}
