/*
 * Checks an owner lookup before adding a property. On a "000" code, the activity moves on only if
 * at least one owner item has a non-blank mobile. A failure code, or no mobile found, shows the
 * wrong dialog with the response.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AddPropertyActivity;
import com.fenvotra.adapter.item.OwnerInfoItem;
import com.fenvotra.model.http.QueryOwnerInfoRsp;
import com.fenvotra.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class QueryOwnerHandler extends Handler {
	WeakReference<AddPropertyActivity> mActivity;
	public QueryOwnerHandler(AddPropertyActivity activity) {
		mActivity = new WeakReference<AddPropertyActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		AddPropertyActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		QueryOwnerInfoRsp mRsp = (QueryOwnerInfoRsp) msg.obj;
		if (mRsp.getHead().getCode().equals("000")) {
			// Set by any item with a non-blank mobile. Example: items with blank, then non-blank
			// mobiles give true. An empty list leaves it false.
			boolean isMobileExits = false;
			List<OwnerInfoItem> list = mRsp.getData().getList();
			// The loop does not break, so it scans every item. The outcome is the same as stopping
			// at the first match.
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
