/*
 * Each time it runs, sends an empty message to the given Handler, using the stored integer as the
 * message code. This turns scheduled runs into handler messages.
 */
package com.fenvotra.view;

import android.os.Handler;

public class PathAnimRunnable implements Runnable {
	
	private Handler mHandler;
	private volatile int intData;
	
	public PathAnimRunnable(int intData, Handler handler){
		this.intData = intData;
		mHandler = handler;
	}

	@Override
	public void run() {
		mHandler.sendEmptyMessage(intData);
	}

}
