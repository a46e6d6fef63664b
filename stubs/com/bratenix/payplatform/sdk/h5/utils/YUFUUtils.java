// Stand-in for the Yufu H5 payment SDK's entry (com.bratenix.payplatform.sdk.h5.utils.YUFUUtils), a
// payment vendor SDK not served by Maven Central. No payment service is reachable: the order stays
// unpaid, so no result is broadcast to YFPayResultReceiver.
package com.bratenix.payplatform.sdk.h5.utils;

import android.app.Activity;

import java.util.Map;

public class YUFUUtils {

    public static void a(Activity activity, Map params, boolean debug) {
    }
}
