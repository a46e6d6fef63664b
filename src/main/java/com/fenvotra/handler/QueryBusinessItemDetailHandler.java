/*
 * Shows a business item detail response, read as a QueryMasterDetailRsp. Null gives the
 * no-argument toast. A "000" code shows the data view. Any other code shows a toast built from the
 * response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessItemDetailActivity;
import com.fenvotra.model.http.QueryMasterDetailRsp;

import java.lang.ref.WeakReference;

public class QueryBusinessItemDetailHandler extends Handler {
	WeakReference<BusinessItemDetailActivity> mActivity;

	public QueryBusinessItemDetailHandler(BusinessItemDetailActivity activity) {
		mActivity = new WeakReference<BusinessItemDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessItemDetailActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryMasterDetailRsp mRsp = (QueryMasterDetailRsp) msg.obj;
		// Null is tested before the head is read, so a missing response shows a toast instead of
		// throwing.
		if (mRsp == null) {
			activity.toastWrongMsg();
		} else if (mRsp.getHead().getCode().equals("000")) {
			activity.showDataView(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
	}

}
