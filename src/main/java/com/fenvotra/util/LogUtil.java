/*
 * Sends every message to Android's log under one fixed tag; String.valueOf turns any object into
 * text, including null or an exception.
 */
package com.fenvotra.util;

import android.util.Log;

/**
 * Logging under one tag for the whole app.
 */
public class LogUtil {

	private static final String TAG = "fenvotra";

	public static void v(Object msg) {
		Log.v(TAG, String.valueOf(msg));
	}

	public static void d(Object msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void i(Object msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void e(Object msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
