/*
 * Passes the card bill months to the weakly held card bill screen, but only when the reply's code
 * is "000".
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PropertyBillCardActivity;
import com.fenvotra.model.http.CardBillQueryRsp;

import java.lang.ref.WeakReference;

/**
 * Card bill months; shown on "000".
 */
public class CardBillQueryHandler extends Handler {

	WeakReference<PropertyBillCardActivity> mActivity;

	public CardBillQueryHandler(PropertyBillCardActivity activity) {
		mActivity = new WeakReference<PropertyBillCardActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		PropertyBillCardActivity activity = mActivity.get();
		if (activity == null) {
			return;
		}
		CardBillQueryRsp rsp = (CardBillQueryRsp) msg.obj;
		// A null reply and a failure code both end silently; no failure toast is shown.
		if (rsp != null && rsp.getHead().getCode().equals("000")) {
			activity.onFreshDataRsp(rsp);
		}
	}
}
