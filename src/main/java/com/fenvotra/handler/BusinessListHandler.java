/*
 * Hands a page of the business list to the weakly held list screen. The page arrives as msg.obj.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessListActivity;
import com.fenvotra.model.http.StoreListQueryRsp;

import java.lang.ref.WeakReference;

/**
 * Page of the business list.
 */
public class BusinessListHandler extends Handler {

	WeakReference<BusinessListActivity> mActivity;

	public BusinessListHandler(BusinessListActivity activity) {
		mActivity = new WeakReference<BusinessListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessListActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// This type check also drops a null obj, since instanceof is false for null.
		if (msg.obj instanceof StoreListQueryRsp) {
			activity.onLoadFinished((StoreListQueryRsp) msg.obj);
		}
	}
}
