/*
 * Serves two requests of the order-list screen, told apart by msg.what. Value 107 carries a
 * BaseRspModel: a "000" code closes the adapter dialog, and otherwise an error toast is shown.
 * Value 108 carries a QueryOrderListRsp: a "000" code shows the list. Each case checks for null
 * before reading the head, and a null response gets a text-only toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyOrderActivity;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryOrderListRsp;

import java.lang.ref.WeakReference;

public class MyOrderHandler extends Handler {
	WeakReference<MyOrderActivity> mActivity;

	public MyOrderHandler(MyOrderActivity activity) {
		mActivity = new WeakReference<MyOrderActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		MyOrderActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// The what value must match the one the sender used with this obj type, or the cast below
		// fails. Any other value is ignored.
		switch (msg.what) {
		case 107:
			BaseRspModel mRsp = (BaseRspModel)msg.obj;
			if(mRsp != null){
				if(mRsp.getHead().getCode().equals("000")){
					activity.closeAdapterDialog();
				}else{
					// The failure toast gets a fixed prefix plus the response, so the activity can
					// add the server's details.
					activity.toastWrongMsg(mRsp, "确认收货失败:");
				}
			}else{
				activity.toastWrongMsg("确认收货失败");
			}
			break;
		case 108:
			QueryOrderListRsp rsp = (QueryOrderListRsp)msg.obj;
			if(rsp != null){
				if(rsp.getHead().getCode().equals("000")){
					activity.showOrderList(rsp);
				}else{
					activity.toastWrongMsg(rsp, "查询订单列表失败:");
				}
			}else{
				activity.toastWrongMsg("查询订单列表失败");
			}
			break;

		default:
			break;
		}
	}

}
