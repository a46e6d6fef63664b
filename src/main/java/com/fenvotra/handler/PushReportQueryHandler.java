/*
 * Turns a report-detail response into navigation. A usable response passes its ReportBean to
 * toNextActivity. A null response or a non-"000" code falls back to toNextActivityWithOriginData,
 * so the screen moves on either way.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PushReportQueryActivity;
import com.fenvotra.model.common.ReportBean;
import com.fenvotra.model.http.ReportDetailRsp;

import java.lang.ref.WeakReference;

public class PushReportQueryHandler extends Handler {
	private WeakReference<PushReportQueryActivity> mActivity;
	public PushReportQueryHandler(PushReportQueryActivity activity){
		mActivity = new WeakReference<PushReportQueryActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PushReportQueryActivity activity = mActivity.get();
		if(activity == null){
			return;
		}
		ReportDetailRsp result = (ReportDetailRsp)msg.obj;
		// Short-circuit || skips getHead when result is null, so a null takes the fallback instead
		// of throwing.
		if((result == null)||(!result.getHead().getCode().equals("000"))){
			activity.toNextActivityWithOriginData();
			return;
		}
		ReportBean item = result.getData();
		activity.toNextActivity(item);
	}
}
