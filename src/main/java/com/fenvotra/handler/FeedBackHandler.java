/*
 * Shows the outcome of a feedback submission on the feedback screen, if that screen is still
 * reachable through the weak reference.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.FeedbackActivity;
import com.fenvotra.model.http.FeedBackRsp;

import java.lang.ref.WeakReference;

public class FeedBackHandler extends Handler {

	WeakReference<FeedbackActivity> mActivity;
	public FeedBackHandler(FeedbackActivity activity) {
		mActivity = new WeakReference<FeedbackActivity>(activity);
	}
	
	/**
	 * Success needs both a response and head code "000"; every other case, including any other
	 * code, ends in the failure toast.
	 */
	public void handleMessage(Message msg) {
		FeedbackActivity activity = mActivity.get();
		FeedBackRsp rsp = (FeedBackRsp) msg.obj;
		if ( activity != null ) {
			// A null msg.obj is treated as a failed submission.
			if ( rsp != null && rsp.getHead().getCode().equals("000") ) {
				activity.toastSuccessInfo();
			} else {
				activity.toastFailedInfo();
			}
		}
		
	};
}
