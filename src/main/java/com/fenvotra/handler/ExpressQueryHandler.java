/*
 * Hands parcel query results to the postal parcel screen, splitting received and sent lists by
 * msg.what and turning any failure into the same toast.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.PostalParcelActivity;
import com.fenvotra.model.http.ExpressQueryRsp;

import java.lang.ref.WeakReference;

public class ExpressQueryHandler extends Handler {
	
	WeakReference<PostalParcelActivity> mActivity;
	
	public ExpressQueryHandler(PostalParcelActivity activity) {
		mActivity = new WeakReference<PostalParcelActivity>(activity);
	};

	public void handleMessage(Message msg) {
		PostalParcelActivity activity = mActivity.get();
		if ( activity == null ) {
			return;
		}
		ExpressQueryRsp mRsp = (ExpressQueryRsp) msg.obj;
		// A null obj reports failure before msg.what is looked at.
		if ( mRsp == null ) {
			activity.toastQueryFailedMsg();
		} else {
			// what 0 fills the received list and what 1 the sent list, each only on head code
			// "000"; other what values do nothing.
			switch ( msg.what ) {
			case 0:
				if ( mRsp.getHead().getCode().equals("000") ) {
					activity.onLoadReceiveFinished(mRsp);
				} else {
					activity.toastQueryFailedMsg();
				}
				break;
			case 1:
				if ( mRsp.getHead().getCode().equals("000") ) {
					activity.onLoadSendFinished(mRsp);
				} else {
					activity.toastQueryFailedMsg();
				}
				break;
			}
		}
	};
}
