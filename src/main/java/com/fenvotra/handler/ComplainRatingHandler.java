/*
 * Passes each rating response to the complaint rating screen while that screen is still reachable.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ComplainRatingActivity;
import com.fenvotra.model.http.ScoreReportRsp;

import java.lang.ref.WeakReference;

public class ComplainRatingHandler extends Handler{

	WeakReference<ComplainRatingActivity> mActivity;

	public ComplainRatingHandler(ComplainRatingActivity activity) {
		mActivity = new WeakReference<ComplainRatingActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ComplainRatingActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// Every message is treated as a rating result whatever its msg.what, and obj is passed on
		// as is, null included.
		theActivity.onRateFinished((ScoreReportRsp) msg.obj);
	}
}
