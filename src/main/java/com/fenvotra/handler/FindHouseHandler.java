/*
 * Passes a house lookup result to the house selection fragment. Success fills its adapter with the
 * response data; failure closes the dialog and shows the response's error.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.model.http.FindHouseRsp;
import com.fenvotra.view.SelectHouseFragment;

import java.lang.ref.WeakReference;

public class FindHouseHandler extends Handler {

	WeakReference<SelectHouseFragment> mFragment;
	
	public FindHouseHandler(SelectHouseFragment fragment) {
		mFragment = new WeakReference<SelectHouseFragment>(fragment);
	};
	
	public void handleMessage(Message msg) {
		SelectHouseFragment frament = mFragment.get();
		FindHouseRsp mRsp = (FindHouseRsp) msg.obj;
			// Success is chosen by msg.what == 1, not by the head code, and the adapter gets
			// getData() rather than the whole response.
			if ( msg.what == 1 ) {
				if ( frament != null )
					frament.setAdapter(mRsp.getData());
			} else {
				// Like the success branch, this branch checks the fragment for null before using
				// it.
				if ( frament != null ) {
					frament.dismissDialog();
					frament.toastWrongMsg(mRsp);
				}
			}
	};
}
