/*
 * Handler that reads the message's what code and takes no further action.
 */
package com.fenvotra.handler;

import android.os.Handler;
import android.os.Message;

public class SupplementUserHandler extends Handler {

	@Override
    public void handleMessage(Message msg) {

		int what = msg.what;
	}
}
