/*
 * Shows search results on the weakly held search screen. The reply's type decides between the
 * business list and the helper list.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.BusinessSearchResultActivity;
import com.fenvotra.model.http.BaseRspModel;
import com.fenvotra.model.http.QueryBusinessListRsp;
import com.fenvotra.model.http.QueryMasterListRsp;

import java.lang.ref.WeakReference;

/**
 * Search results: businesses or helpers, by the reply's type.
 */
public class BusinessSearchHandler extends Handler {

	WeakReference<BusinessSearchResultActivity> mActivity;

	public BusinessSearchHandler(BusinessSearchResultActivity activity) {
		mActivity = new WeakReference<BusinessSearchResultActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BusinessSearchResultActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		// Both reply types are read through BaseRspModel first, so that the code can be checked
		// before the type.
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		if (rsp == null) {
			activity.toastWrongMsg();
		} else if (!rsp.getHead().getCode().equals("000")) {
			activity.toastWrongMsg(rsp);
		} else if (rsp instanceof QueryBusinessListRsp) {
			activity.showBsSearchResult((QueryBusinessListRsp) rsp);
		} else if (rsp instanceof QueryMasterListRsp) {
			activity.showScSearchResult((QueryMasterListRsp) rsp);
		}
	}
}
