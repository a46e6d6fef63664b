/*
 * Checks for an app version as an ISource. CallSource wraps the resolution string in a VersionReq
 * and stores the checkVersion response. sendMessage posts that response to the handler.
 */
package com.fenvotra.comm.threads;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.VersionReq;
import com.fenvotra.model.http.VersionRsp;
import com.fenvotra.nao.VersionNao;
import com.fenvotra.nao.VersionNaoImpl;

public class VersionSource implements ISource {

	private VersionRsp result;
	private Handler myHandler;
	private String resolution;
	private int requestID;

	public VersionSource(Handler mHandler, String resolution, int requestID) {
		this.myHandler = mHandler;
		this.resolution = resolution;
		this.requestID = requestID;
	}

	@Override
	public void CallSource() {
		VersionNao versionNao = new VersionNaoImpl();
		VersionReq versionReq = new VersionReq(resolution);
		result = versionNao.checkVersion(versionReq);
	}

	@Override
	public int getRequestID() {
		return requestID;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends BaseRspModel> T getResult() {
		return (T) result;
	}

	@Override
	public void sendMessage() {
		// obtainMessage sets what to requestID, but the next lines overwrite it with 1. Receivers
		// therefore always see 1, whatever ID was passed in; the ID is still available through
		// getRequestID.
		Message m = myHandler.obtainMessage(getRequestID());
		m.obj = result;
		m.what = 1;
		myHandler.sendMessage(m);
	}

}
