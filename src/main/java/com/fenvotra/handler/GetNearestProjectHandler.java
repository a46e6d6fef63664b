/*
 * Sets the tourist home screen's city and project from a nearest-project response, closing its
 * loading dialog whatever the outcome.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.TouristHomeActivity;
import com.fenvotra.model.http.GetNearProjectRsp;

import java.lang.ref.WeakReference;

public class GetNearestProjectHandler extends Handler {

	WeakReference<TouristHomeActivity> mActivity;

	public GetNearestProjectHandler(TouristHomeActivity activity) {
		mActivity = new WeakReference<TouristHomeActivity>(activity);
	};

	public void handleMessage(Message msg) {
		TouristHomeActivity activity = mActivity.get();
		GetNearProjectRsp mRsp = (GetNearProjectRsp) msg.obj;

		// Every branch closes the loading dialog first, so it is never left open while the
		// activity is alive.
		if (activity != null) {
			// A null response closes the dialog with no toast. A non-success code closes it and
			// also shows the response's message.
			if (mRsp == null) {
				activity.dismissDialog();
			} else if (mRsp.getHead().getCode().equals("000")) {
				activity.dismissDialog();
				activity.setCityAndProject(mRsp);
 			} else {
				activity.dismissDialog();
				activity.toastWrongMsg(mRsp);
			}
		}

	};
}
