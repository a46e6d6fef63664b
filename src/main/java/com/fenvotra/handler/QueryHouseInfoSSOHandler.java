/*
 * Shows house info for single sign-on login. A "000" code opens the property selection dialog with
 * the response. Any other code passes the response to toastBadQueryInfo.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.LoginActivitySingleSO;
import com.fenvotra.model.http.QueryHouseInfoRsp;

import java.lang.ref.WeakReference;

public class QueryHouseInfoSSOHandler extends Handler {

	private WeakReference<LoginActivitySingleSO> mActivity;
	
	public QueryHouseInfoSSOHandler(LoginActivitySingleSO activity){
		mActivity = new WeakReference<LoginActivitySingleSO>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		// A collected activity ends handling before the response is cast or read.
		LoginActivitySingleSO activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryHouseInfoRsp mRsp = (QueryHouseInfoRsp) msg.obj;
		if(mRsp.getHead().getCode().equals("000")){
			activity.showPropertySelectDialog(mRsp);
		}else{
			activity.toastBadQueryInfo(mRsp);
		}
	}

}
