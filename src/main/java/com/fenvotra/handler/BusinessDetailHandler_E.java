/*
 * Shows a business's details on the weakly held detail screen. The detail reply arrives in
 * msg.obj.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessDetailActivity_E;
import com.fenvotra.model.http.QueryBusinessDetailRsp;

import java.lang.ref.WeakReference;

/**
 * Details of a business.
 */
public class BusinessDetailHandler_E extends Handler {

	WeakReference<BusinessDetailActivity_E> mActivity;

	public BusinessDetailHandler_E(BusinessDetailActivity_E activity) {
		mActivity = new WeakReference<BusinessDetailActivity_E>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessDetailActivity_E activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryBusinessDetailRsp rsp = (QueryBusinessDetailRsp) msg.obj;
		// With no reply, nothing is shown. "000" fills the view and any other code toasts the
		// reply.
		if (rsp == null) {
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.showDataView(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
