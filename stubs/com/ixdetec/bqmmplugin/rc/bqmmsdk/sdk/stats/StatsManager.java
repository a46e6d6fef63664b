package com.ixdetec.bqmmplugin.rc.bqmmsdk.sdk.stats;

import android.os.SystemClock;
import android.util.Log;

import com.ixdetec.bqmmplugin.rc.sop.api.models.open.forms.BQMMEventParam;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BQMM emoji SDK's usage statistics (vendor SDK, not served): the SDK reports to its cloud; the
 * stand-in has none and writes each event (and a timed event's length) to the Android log.
 */
public class StatsManager {

    private static final Map<String, Long> started = new HashMap<>();

    public static synchronized void beginTimedEvent(String event) {
        started.put(event, SystemClock.elapsedRealtime());
    }

    public static synchronized void endTimedEvent(String event) {
        Long begin = started.remove(event);
        if (begin != null) {
            Log.i("BQMM", event + " " + (SystemClock.elapsedRealtime() - begin) + " ms");
        }
    }

    public static void logEvent(String event, BQMMEventParam param) {
        Log.i("BQMM", event + " " + param);
    }
}
