/*
 * Delivers complaint list and rating results to the complaint list screen, which is held through a
 * weak reference so queued messages do not keep it alive.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.ComplainListActivity;
import com.fenvotra.model.http.ReportListRsp;
import com.fenvotra.model.http.ScoreReportRsp;

import java.lang.ref.WeakReference;

public class ComplainListHandler extends Handler{

	WeakReference<ComplainListActivity> mActivity;

	public ComplainListHandler(ComplainListActivity activity) {
		mActivity = new WeakReference<ComplainListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ComplainListActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// what 0 is a list load and what 1 a rating. obj must match that type or the cast fails,
		// and other what values are dropped.
		switch (msg.what) {
		case 0:
			theActivity.onLoadFinished((ReportListRsp) msg.obj);
			break;
		case 1:
			theActivity.onRateFinished((ScoreReportRsp) msg.obj);
			break;
		}
	}
}
