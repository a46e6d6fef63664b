/*
 * Shows the outcome of a receipt confirmation on a MyOrderDetailActivity held weakly, so messages
 * for a discarded screen are dropped. Head code "000" shows success, another code shows a failure
 * built from the response, and a null response shows a plain failure.
 */
package com.fenvotra.adapter;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyOrderDetailActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

public class MyOrderConfirmHandler extends Handler {
	WeakReference<MyOrderDetailActivity> mActivity;

	public MyOrderConfirmHandler(MyOrderDetailActivity activity) {
		mActivity = new WeakReference<MyOrderDetailActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		MyOrderDetailActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		BaseRspModel mRsp = (BaseRspModel) msg.obj;
		if (mRsp != null) {
			if (mRsp.getHead().getCode().equals("000")) {
				activity.toastSuccessMsg();
			} else {
				activity.toastWrongMsg(mRsp, "确认收货失败:");
			}
		} else {
			activity.toastWrongMsg("确认收货失败");
		}

	}
}
