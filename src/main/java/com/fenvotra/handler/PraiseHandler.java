/*
 * Sends submit results to the same onSubmitFinished name on its activity. The response type,
 * chosen by msg.what, selects the overload. Null checks and code checks here are left to those
 * methods.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PraiseActivity;
import com.fenvotra.model.http.CreateReportRsp;
import com.fenvotra.model.http.SupplementUserRsp;

import java.lang.ref.WeakReference;

public class PraiseHandler extends Handler {
	WeakReference<PraiseActivity> mActivity;
	
	public PraiseHandler(PraiseActivity activity) {
		mActivity = new WeakReference<PraiseActivity>(activity);
	}

	@Override 
	public void handleMessage(Message msg) { 
		PraiseActivity theActivity = mActivity.get();
		if (theActivity == null) {
			return;
		}
		// Value 0 must carry a SupplementUserRsp and value 1 a CreateReportRsp. Pairing them the
		// other way throws ClassCastException at the cast. Other values are ignored.
		switch(msg.what){
		// supplement user info result
		case 0:
			SupplementUserRsp rsp = (SupplementUserRsp)msg.obj;
			theActivity.onSubmitFinished(rsp);
			break;
		// create report result
		case 1:
			CreateReportRsp rsp2 = (CreateReportRsp) msg.obj;
			theActivity.onSubmitFinished(rsp2);
			break;
		default:
			break;
		}
	}
}
