/*
 * Shows business promotion info. A null response gives the no-argument toast. A "000" code shows
 * the data. Other codes show a toast built from the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessDynamicInfoActivity;
import com.fenvotra.model.http.QueryPromotionInfoRsp;

import java.lang.ref.WeakReference;

public class QueryPromotionInfoHandler extends Handler {

	WeakReference<BusinessDynamicInfoActivity> mActivity ;
	public QueryPromotionInfoHandler(BusinessDynamicInfoActivity activity){
		mActivity = new WeakReference<BusinessDynamicInfoActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		BusinessDynamicInfoActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryPromotionInfoRsp rsp = (QueryPromotionInfoRsp) msg.obj;
		// Null is checked first, so getHead is never called on a missing response.
		if (rsp == null) {
			activity.toastWrongMsg();
		} else if (rsp.getHead().getCode().equals("000")) {
			activity.showData(rsp);
		} else {
			activity.toastWrongMsg(rsp);
		}
	}

}
