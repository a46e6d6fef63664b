/*
 * Passes a repair report list response to a RepairListActivity, unless the activity has already
 * been collected.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RepairListActivity;
import com.fenvotra.model.http.ReportListRsp;

import java.lang.ref.WeakReference;

public class RepairListHandler extends Handler {

	WeakReference<RepairListActivity> mActivity;
	
	public RepairListHandler(RepairListActivity activity){
		mActivity = new WeakReference<RepairListActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		
		RepairListActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// Every message is treated as a list result whatever its what code, so obj must always
		// hold a ReportListRsp.
		theActivity.onLoadFinished((ReportListRsp)msg.obj);
	}
}
