/*
 * Reports the result of placing a service order to the weakly held order-confirm screen. "000"
 * toasts success and anything else toasts a failure.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.CommunityOrderConfirmActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Result of placing a service order.
 */
public class AddServiceOrderHandler extends Handler {

	WeakReference<CommunityOrderConfirmActivity> mActivity;

	public AddServiceOrderHandler(CommunityOrderConfirmActivity activity) {
		mActivity = new WeakReference<CommunityOrderConfirmActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		CommunityOrderConfirmActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		if (rsp == null) {
			// No reply: the plain failure toast is shown, since there is no reply whose reason
			// could be displayed.
			activity.toastWrongMsg();
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.toastSuccessMsg();
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
