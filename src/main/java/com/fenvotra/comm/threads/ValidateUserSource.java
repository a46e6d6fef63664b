/*
 * Validates a user as an ISource. CallSource stores the UserNaoImpl.getValidateUserInfo response,
 * and sendMessage reduces it to a pass/fail what value with the full response in obj. Unlike the
 * other sources, it builds a new Message without a request ID.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.ValidateUserReq;
import com.fenvotra.model.http.ValidateUserRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;
import com.fenvotra.util.StringUtil;

public class ValidateUserSource implements ISource {

	ValidateUserReq req;
	ValidateUserRsp rsp;
	Handler handler;

	public ValidateUserSource(ValidateUserReq req, Handler mHandler) {
		this.req = req;
		this.handler = mHandler;
	}

	@Override
	public void CallSource() {
		UserNao nao = new UserNaoImpl();
		rsp = nao.getValidateUserInfo(req);
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) rsp;
	}

	@Override
	public void sendMessage() {
		Message m = new Message();
		m.obj = rsp;
		// what becomes 0 when there is no response, when the head code is not "000", or when the
		// customer code is blank. The null test comes first so that short-circuiting stops before
		// getHead is called on null.
		if (rsp == null || !rsp.getHead().getCode().equals("000")
				|| StringUtil.isBlank(rsp.getData().getCustCode())) {
			m.what = 0;
		} else {
			m.what = 1;
		}

		handler.sendMessage(m);
	}

}
