/*
 * Routes the results of the complaint screen's two submit requests back to it on this handler's
 * thread, telling them apart by msg.what.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ComplainActivity;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserRsp;

import java.lang.ref.WeakReference;

public class ComplainHandler extends Handler{

	WeakReference<ComplainActivity> mActivity;

	public ComplainHandler(ComplainActivity activity) {
		mActivity = new WeakReference<ComplainActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ComplainActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// what 0 carries a SupplementUserRsp and what 1 a CreateReportRsp, each passed to its own
		// onSubmitFinished overload; any other value is ignored.
		switch (msg.what) {
		case 0:
			theActivity.onSubmitFinished((SupplementUserRsp) msg.obj);
			break;
		case 1:
			theActivity.onSubmitFinished((CreateReportRsp) msg.obj);
			break;
		}
	}
}
