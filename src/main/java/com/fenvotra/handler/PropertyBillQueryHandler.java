/*
 * Passes a property bill to the weakly held bill screen, but only when the reply's code is "000".
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PropertyBillActivity;
import com.fenvotra.model.http.PropertyBillQueryRsp;

import java.lang.ref.WeakReference;

/**
 * Property bill; shown on "000".
 */
public class PropertyBillQueryHandler extends Handler {

	WeakReference<PropertyBillActivity> mActivity;

	public PropertyBillQueryHandler(PropertyBillActivity activity) {
		mActivity = new WeakReference<PropertyBillActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PropertyBillActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		PropertyBillQueryRsp rsp = (PropertyBillQueryRsp) msg.obj;
		// The null check comes first, so a missing reply never reaches getHead. A failure code
		// shows nothing.
		if (rsp != null && rsp.getHead().getCode().equals("000")) {
			activity.onFreshDataRsp(rsp);
		}
	}
}
