package com.ixdetec.bqmmplugin.rc.baseframe.log;

import android.util.Log;

/** Stand-in for the BQMM emoji SDK's error log (vendor SDK, not served): writes to the Android log. */
public class ErrorLog {
    public static void log(String message) {
        Log.e("BQMM", message);
    }
}
