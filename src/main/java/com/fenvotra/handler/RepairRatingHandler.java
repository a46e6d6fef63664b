/*
 * Hands a repair rating response to a RepairRatingActivity once it arrives, skipping it if the
 * activity is gone.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RepairRatingActivity;
import com.fenvotra.model.http.ScoreReportRsp;

import java.lang.ref.WeakReference;

public class RepairRatingHandler extends Handler {

	WeakReference<RepairRatingActivity> mActivity;
	
	public RepairRatingHandler(RepairRatingActivity activity){
		mActivity = new WeakReference<RepairRatingActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		
		RepairRatingActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// No what code is checked; obj must always be a ScoreReportRsp or the cast throws.
		theActivity.onRateFinished((ScoreReportRsp)msg.obj);
	}
}
