/*
 * Delivers a label-query response from msg.obj to a MyTagActivity on this Handler's thread. A null
 * response or a head code other than "000" raises an error toast; a "000" code passes the response
 * data on to be shown.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyTagActivity;
import com.fenvotra.model.http.QueryUserLabelRsp;

import java.lang.ref.WeakReference;

public class QueryUserLabelHandler extends Handler {

	/**
	 * Held weakly, so a queued message does not keep the activity reachable; get() returns null
	 * once it is gone.
	 */
	WeakReference<MyTagActivity> mActivity;
	public QueryUserLabelHandler(MyTagActivity activity){
		mActivity = new WeakReference<MyTagActivity>(activity);
	}
	
	@Override
    public void handleMessage(Message msg) {
		QueryUserLabelRsp mRsp = (QueryUserLabelRsp) msg.obj;
		MyTagActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		if (mRsp == null) {
			activity.toastWrongMsg();
		}else if (mRsp.getHead().getCode().equals("000")) {
			//获取标签成功
			activity.showSelectContent(mRsp.getData());
		} else {
			// 虽然返回了请求，但是返回错误
			activity.toastWrongMsg(mRsp);
		}
    }

}
