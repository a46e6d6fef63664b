/*
 * Serves a StaffListActivity with both network responses and list click events, all posted as
 * messages to this one Handler.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.StaffListActivity;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffListRsp;

import java.lang.ref.WeakReference;

public class StaffListQueryHandler extends Handler {
	WeakReference<StaffListActivity> mActivity;

	public StaffListQueryHandler(StaffListActivity activity) {
		mActivity = new WeakReference<StaffListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		StaffListActivity activity = mActivity.get();
		if (activity != null) {
		// Codes 1 and 5 carry response objects in obj, while 9 and 10 carry two ints in arg1 and
		// arg2, for example a message with what 10, arg1 3, arg2 7 calls onClickListItem(3, 7).
		// Unknown codes do nothing.
		switch (msg.what) {
		case 1:
			activity.onFreshDataRsp((StaffListRsp)msg.obj);
			break;
		case 10:
			activity.onClickListItem(msg.arg1, msg.arg2);
			break;
		case 9:	//快速赞头像点击
			activity.onClickAddLike(msg.arg1, msg.arg2);
			break;
		case 5:
			activity.onAddLikeRsp((StaffAddLikeRsp)msg.obj);
			break;
		}
		}
	}
}
