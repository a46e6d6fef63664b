package com.ixdetec.bqmmplugin.rc.bqmmsdk.utils;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the BQMM emoji SDK's download states (vendor SDK, not served): each package's state by name ("downloading" while it runs). */
public class DownloadStatus {

    private static final DownloadStatus INSTANCE = new DownloadStatus();
    private final Map<String, String> states = new HashMap<>();

    public static DownloadStatus getInstance() {
        return INSTANCE;
    }

    public synchronized String getStatus(String packageName) {
        return states.get(packageName);
    }

    public synchronized void setStatus(String packageName, String status) {
        states.put(packageName, status);
    }
}
