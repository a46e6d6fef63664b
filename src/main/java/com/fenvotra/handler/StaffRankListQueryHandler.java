/*
 * Drives a StaffRankListActivity, delivering rank list responses, like responses and list click
 * events through one message queue.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.StaffRankListActivity;
import com.fenvotra.model.http.StaffAddLikeRsp;
import com.fenvotra.model.http.StaffRankListRsp;

import java.lang.ref.WeakReference;

public class StaffRankListQueryHandler extends Handler {

	WeakReference<StaffRankListActivity> mActivity;

	public StaffRankListQueryHandler(StaffRankListActivity activity) {
		mActivity = new WeakReference<StaffRankListActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		StaffRankListActivity activity = mActivity.get();
		if (activity != null) {
			switch (msg.what) {
			// Codes 0, 1 and 2 share one handler method, and the code itself is passed along so
			// the activity can tell which of them arrived.
			case 0:
			case 1:
			case 2:
				activity.onFreshDataRsp((StaffRankListRsp) msg.obj, msg.what);
				break;

			// Unlike the list responses, click codes 10 and 9 use only arg1.
			case 10:
				activity.onClickListItem(msg.arg1);
				break;
			case 9: // 快速赞头像点击
				activity.onClickAddLike(msg.arg1);
				break;
			case 5:
				activity.onAddLikeRsp((StaffAddLikeRsp) msg.obj);
				break;
			}
		}
	}
}
