/*
 * Delivers a score-label query response to a UserInfoActivity. A null response gives a generic
 * toast, a "000" head code builds the label area from the full response, and any other code toasts
 * the error details.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.UserInfoActivity;
import com.fenvotra.model.http.QueryUserScoreLabelRsp;

import java.lang.ref.WeakReference;

public class QueryUserScoreLabelHandler extends Handler {

	WeakReference<UserInfoActivity> mActivity;
	public QueryUserScoreLabelHandler(UserInfoActivity activity){
		mActivity = new WeakReference<UserInfoActivity>(activity);
	}
	
	@Override
    public void handleMessage(Message msg) {
		UserInfoActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// Cast only after the activity check, so a message arriving after the activity is gone is
		// dropped without reading the response.
		QueryUserScoreLabelRsp mRsp = (QueryUserScoreLabelRsp) msg.obj;
		if (mRsp == null) {			//返回为空
			activity.toastWrongMsg();
		}else if (mRsp.getHead().getCode().equals("000")) {	//查询标签信息成功
			activity.initScoreLabelArea(mRsp);		//初始化标签
		} else {
			activity.toastWrongMsg(mRsp);
		}
    }

}
