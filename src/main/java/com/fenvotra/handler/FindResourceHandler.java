/*
 * Fills the tag edit screen's label list from a resource lookup response, or shows an error toast
 * when the request failed or returned a non-success code.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

import com.fenvotra.activity.MyTagEditActivity;
import com.fenvotra.model.http.FindResourceRsp;

import java.lang.ref.WeakReference;

public class FindResourceHandler extends Handler{

	WeakReference<MyTagEditActivity> mActivity;
	
	public FindResourceHandler(MyTagEditActivity activity) {
		mActivity = new WeakReference<MyTagEditActivity>(activity);
	}
	
	/**
	 * The getter and setter expose the weak reference itself, so a caller can point this handler
	 * at another screen instance.
	 */
	public WeakReference<MyTagEditActivity> getmActivity() {
		return mActivity;
	}

	public void setmActivity(WeakReference<MyTagEditActivity> mActivity) {
		this.mActivity = mActivity;
	}

	public void handleMessage(Message msg) {
		
		MyTagEditActivity activity = mActivity.get();
		if ( activity == null ) {
			return;
		}
		FindResourceRsp mRsp = (FindResourceRsp) msg.obj;
		if ( mRsp == null ) {//网络请求出错
			activity.toastWrongMsg();
		} else {
			if ( mRsp.getHead().getCode().equals("000") ) {//请求成功
				// Only getData() reaches setCLabels; the head is not passed on.
				activity.setCLabels(mRsp.getData());
			} else {
				activity.toastWrongMsg(mRsp);
			}
		}
	};
}
