/*
 * Returns the result of a repair submission to a RepairActivity. The message's what code tells
 * which response type obj holds.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RepairActivity;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserRsp;

import java.lang.ref.WeakReference;

public class RepairHandler extends Handler {

	WeakReference<RepairActivity> mActivity;
	
	public RepairHandler(RepairActivity activity){
		mActivity = new WeakReference<RepairActivity>(activity);
	}
	@Override
    public void handleMessage(Message msg) {
		
		RepairActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// what 0 carries a SupplementUserRsp and 1 a CreateReportRsp; the cast picks which
		// onSubmitFinished overload runs. Other codes are ignored.
		switch (msg.what) {
		case 0:
			theActivity.onSubmitFinished((SupplementUserRsp)msg.obj);
			break;
		case 1:
			theActivity.onSubmitFinished((CreateReportRsp)msg.obj);
			break;
		default:
			break;
		}
	}
}
