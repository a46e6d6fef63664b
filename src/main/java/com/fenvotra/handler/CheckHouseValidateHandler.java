/*
 * Turns a house validation response delivered in a Message into a call on the add-property screen.
 * The screen is held weakly, so a pending message does not keep a closed screen in memory.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.AddPropertyActivity;
import com.fenvotra.model.http.BaseRspModel;

import java.lang.ref.WeakReference;

public class CheckHouseValidateHandler extends Handler {

	WeakReference<AddPropertyActivity> mActivity;
	public CheckHouseValidateHandler(AddPropertyActivity activity) {
		mActivity = new WeakReference<AddPropertyActivity>(activity);
	}
	
	public void handleMessage(Message msg) {
		BaseRspModel rsp = (BaseRspModel) msg.obj;
		AddPropertyActivity activity = mActivity.get();
		if ( activity == null ) {
			return;
		}
		if ( rsp == null ) {
			activity.toastWrongMsg();
		} else if ( rsp.getHead().getCode().equals("000") ) {
			activity.queryHouseInfo();
		} else {
			activity.showMsgDialog(rsp);
		}
	};
}
