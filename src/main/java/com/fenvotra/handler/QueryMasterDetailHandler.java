/*
 * Sends a master detail response to its activity. A "000" code ends loading with the data. Any
 * other code toasts using the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.CommunityMasterDetailActivity;
import com.fenvotra.model.http.QueryMasterDetailRsp;

import java.lang.ref.WeakReference;

public class QueryMasterDetailHandler extends Handler {

	WeakReference<CommunityMasterDetailActivity> mActivity;

	public QueryMasterDetailHandler(CommunityMasterDetailActivity activity) {
		mActivity = new WeakReference<CommunityMasterDetailActivity>(
				activity);
	}

	@Override
	public void handleMessage(Message msg) {
		// Returning on a collected activity keeps a late reply from touching a destroyed screen.
		CommunityMasterDetailActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryMasterDetailRsp mRsp = (QueryMasterDetailRsp) msg.obj;
		if (mRsp.getHead().getCode().equals("000")) {
			activity.onLoadingFinish(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
	}

}
