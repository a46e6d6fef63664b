package com.fenvotra.util;

import android.content.Context;

/**
 * Applies the residential area's door status from the login reply ("0" doors open by phone,
 * "1" closed): it switches the Bluetooth door opening on or off.
 */
public class Util {

	public static void setStatus(Context context, String openStatus) {
		new SharePreferenceUtil(context).setIsBluetoothSupport("0".equals(openStatus));
	}
}
