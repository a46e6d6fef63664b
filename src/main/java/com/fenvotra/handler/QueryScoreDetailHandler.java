/*
 * Shows a score detail response. The response, its data and its detail-score list must all be
 * present before the code is even read. A "000" code then shows the details, and other codes toast
 * from the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyScoreActivity;
import com.fenvotra.model.http.QueryScoreDetailRsp;

import java.lang.ref.WeakReference;

public class QueryScoreDetailHandler extends Handler {

	WeakReference<MyScoreActivity> mActivity;

	public QueryScoreDetailHandler(MyScoreActivity activity) {
		mActivity = new WeakReference<MyScoreActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		MyScoreActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryScoreDetailRsp mRsp = (QueryScoreDetailRsp) msg.obj;
		// Because these checks come before the code check, a failure response with null data gets
		// the plain toast, not toastWrongMsg(mRsp).
		if (mRsp == null || mRsp.getData() == null
				|| mRsp.getData().getDetailScores() == null) {
			activity.toastWrongMsg();
		} else if (mRsp.getHead().getCode().equals("000")) {
			activity.showScoreDetail(mRsp);
		} else {
			activity.toastWrongMsg(mRsp);
		}
	}

}
