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

		// Both branches check for a null activity, since it may have been collected.
		if (mRsp.getHead().getCode().equals("000")) {
			if (activity != null) {
				activity.toShowActivity(mRsp);
			}
		} else {
			if (activity != null) {
				activity.toastWrongMsg(mRsp);
			}
		}

	};
}
