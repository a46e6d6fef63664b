/*
 * Feeds the building list found for the selection fragment into its adapter, or closes its dialog
 * and shows an error when the lookup failed.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.view.SelectStoriedBuildFragment;

import java.lang.ref.WeakReference;
import java.util.List;

public class FindBuildingHandler extends Handler{

	WeakReference<SelectStoriedBuildFragment> mFragment;

	public FindBuildingHandler(SelectStoriedBuildFragment fragment) {
		mFragment = new WeakReference<SelectStoriedBuildFragment>(fragment);
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what 1 means success, with obj cast to a raw List. Any other what is a failure, and
		// the dialog is dismissed before the toast.
		if ( msg.what == 1 ) {
			SelectStoriedBuildFragment fragment = mFragment.get();
			if ( fragment != null ) {
				fragment.setAdapter((List) msg.obj);
			}
		} else {
			SelectStoriedBuildFragment fragment = mFragment.get();
			if ( fragment != null ) {
				fragment.dismissDialog();
				fragment.toastWrongMsg();
			}
		}
	}
}
