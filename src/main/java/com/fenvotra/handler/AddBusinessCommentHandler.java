/*
 * Reports the result of rating a business to the rating screen, which is held weakly. "000" toasts
 * success and any other code toasts the reply.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessRatingActivity_E;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

/**
 * Result of rating a business.
 */
public class AddBusinessCommentHandler extends Handler {

	WeakReference<BusinessRatingActivity_E> mActivity;

	public AddBusinessCommentHandler(BusinessRatingActivity_E activity) {
		mActivity = new WeakReference<BusinessRatingActivity_E>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessRatingActivity_E activity = mActivity.get();
		if (activity == null) {
			return;
		}
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		// With no reply, nothing is shown, unlike the case of a failure code.
		if (rsp == null) {
			return;
		}
		if (rsp.getHead().getCode().equals("000")) {
			activity.toastSuccessMsg(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}
}
