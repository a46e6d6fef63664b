/*
 * Shows an order-detail query result in its activity. A "000" head code fills the views from the
 * response. A non-"000" code shows a toast built from the response. A null response shows the
 * no-argument toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyOrderDetailActivity;
import com.fenvotra.model.http.QueryOrderDetailRsp;

import java.lang.ref.WeakReference;

public class MyOrderDetailHandler extends Handler{
	
	WeakReference<MyOrderDetailActivity> mActivity;
	
	public MyOrderDetailHandler(MyOrderDetailActivity activity){
		mActivity = new WeakReference<MyOrderDetailActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		QueryOrderDetailRsp rsp = (QueryOrderDetailRsp)msg.obj;
		MyOrderDetailActivity activity = mActivity.get();
		// Returning early here means a reply that arrives after the activity is collected changes
		// no UI.
		if(activity == null){
			return;
		}
		// The null check comes first because getHead would throw on a null response.
		if(rsp != null){
			if(rsp.getHead().getCode().equals("000")){
				activity.setViews(rsp);
			}else{
				activity.toastWrongMsg(rsp);
			}
		}else{
			activity.toastWrongMsg();
		}
	}

}
