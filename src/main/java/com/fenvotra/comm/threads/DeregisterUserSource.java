/*
 * Deregisters a user through UserNaoImpl and reports only success or failure. sendMessage sends an
 * empty message with what 1 when the reply's head code is "000" and 0 otherwise, without the
 * response object.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.DeregisterUserReq;
import com.fenvotra.model.http.DeregisterUserRsp;
import com.fenvotra.nao.UserNao;
import com.fenvotra.nao.UserNaoImpl;

/**
 * 用户注销
 *
 */
public class DeregisterUserSource implements ISource {
	/**
	 * 请求参数
	 */
	DeregisterUserReq req;
	/**
	 * 请求返回参数
	 */
	DeregisterUserRsp rsp;
	
	/**
	 * No constructor sets req or handler, so code in this package must assign both before
	 * CallSource and sendMessage run.
	 */
	Handler handler;
	@Override
	public void CallSource() {
		UserNao nao=new UserNaoImpl();
		rsp=nao.getDeregisterUserInfo(req);	
	}

	@Override
	public int getRequestID() {
		return 0;
	}

	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T)rsp;
	}

	@Override
	public void sendMessage() {
		// Putting the constant first makes a null code count as failure (0) instead of throwing.
		if ("000".equals(rsp.getHead().getCode())) {
			handler.sendEmptyMessage(1);
		}else {
			handler.sendEmptyMessage(0);
		}
	}

}
