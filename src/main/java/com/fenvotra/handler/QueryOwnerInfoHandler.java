/*
 * Checks an owner lookup during registration. On a "000" code, the activity goes on only when some
 * owner item has a non-blank mobile. Otherwise, or on a failure code, it shows the wrong dialog
 * with the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.RegistrationActivity;
import com.fenvotra.adapter.item.OwnerInfoItem;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class QueryOwnerInfoHandler extends Handler {
	WeakReference<RegistrationActivity> mActivity;
	public QueryOwnerInfoHandler(RegistrationActivity activity) {
		mActivity = new WeakReference<RegistrationActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		RegistrationActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryOwnerInfoRsp mRsp = (QueryOwnerInfoRsp) msg.obj;
		if (mRsp.getHead().getCode().equals("000")) {
			// Becomes true if any item has a non-blank mobile. Example: two items, the first blank
			// and the second filled, give true. An empty list gives false.
			boolean isMobileExits = false;
			List<OwnerInfoItem> list = mRsp.getData().getList();
			// Every item is checked. No break is needed because the flag only ever goes from false
			// to true.
			for(OwnerInfoItem item:list){
				if(!StringUtil.isBlank(item.getMobile())){
					isMobileExits = true;
				}
			}
			if(isMobileExits){
				activity.toNextActivity(mRsp);
			}else{
				activity.showWrongDialog(mRsp);
			}
		} else {
			activity.showWrongDialog(mRsp);
		}
	}

}
