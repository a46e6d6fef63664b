package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.GuestCodeGenerateActivity;
import com.fenvotra.model.http.GuestCodeCreateRsp;

import java.lang.ref.WeakReference;

/**
 * @ClassName: GuestCodeCreateHandler
 * @Description: generate guest code result handler
 */
public class GuestCodeCreateHandler extends Handler {

	/**
	 * The activity is not held strongly, so it may be null once collected.
	 */
	WeakReference<GuestCodeGenerateActivity> mActivity;

	public GuestCodeCreateHandler(GuestCodeGenerateActivity activity) {
		mActivity = new WeakReference<GuestCodeGenerateActivity>(activity);
	}

	public void handleMessage(Message msg) {
		GuestCodeGenerateActivity activity = mActivity.get();
		GuestCodeCreateRsp mRsp = (GuestCodeCreateRsp) msg.obj;

		// Only the success branch checks for a null activity. A failure after collection throws.
		if (mRsp.getHead().getCode().equals("000")) {
			if (activity != null) {
				activity.toShowActivity(mRsp);
			}
		} else {
			activity.toastWrongMsg(mRsp);
		}

	};
}
