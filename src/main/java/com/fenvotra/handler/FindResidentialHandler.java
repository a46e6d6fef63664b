/*
 * Loads residential results into the selection fragment's adapter, or shows an error toast, once
 * the response reaches this handler's thread.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.FindResidentialRsp;
import com.fenvotra.view.SelectResidentialFragment;

import java.lang.ref.WeakReference;

public class FindResidentialHandler extends Handler {

	WeakReference<SelectResidentialFragment> mFragment;
	
	public FindResidentialHandler(SelectResidentialFragment fragement) {
		mFragment = new WeakReference<SelectResidentialFragment>(fragement);
	}
	
	public void handleMessage(Message msg) {
		FindResidentialRsp mRsp = (FindResidentialRsp) msg.obj;
		SelectResidentialFragment fragment = mFragment.get();
		if ( fragment == null ) {
			return;
		}
		// A missing response or missing data uses the generic toast. With data present, code "000"
		// sets the adapter from the whole response, and any other code shows that response's
		// message.
		if ( mRsp == null || mRsp.getData() == null ) {
			fragment.toastWrongMsg();
		} else {
			if ( mRsp.getHead().getCode().equals("000") ) {
				fragment.setAdapter(mRsp);
			} else {
				fragment.toastWrongMsg(mRsp);
			}
		}
	};
}
