package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessListActivity_E;
import com.fenvotra.model.http.GetServiceTypesRsp;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.model.http.QueryMasterListRsp;

import java.lang.ref.WeakReference;

/**
 * Replies of the business / helper lists: service types and pages of either list.
 */
public class BusinessListHandler_E extends Handler {

	WeakReference<BusinessListActivity_E> mActivity;

	public BusinessListHandler_E(BusinessListActivity_E activity) {
		mActivity = new WeakReference<BusinessListActivity_E>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessListActivity_E activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// Service types come back under the list's own ids: 88 for businesses, 77 for helpers.
		if (msg.obj instanceof GetServiceTypesRsp) {
			if (msg.what == 88) {
				activity.setBsTypeValues((GetServiceTypesRsp) msg.obj);
			} else if (msg.what == 77) {
				activity.setScTypeValues((GetServiceTypesRsp) msg.obj);
			}
		} else if (msg.obj instanceof QueryBusinessListRsp) {
			activity.onBsLoadFinished((QueryBusinessListRsp) msg.obj);
		} else if (msg.obj instanceof QueryMasterListRsp) {
			activity.onScLoadingFinished((QueryMasterListRsp) msg.obj);
		}
	}
}
