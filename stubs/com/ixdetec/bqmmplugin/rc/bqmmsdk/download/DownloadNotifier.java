package com.ixdetec.bqmmplugin.rc.bqmmsdk.download;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.download.listener.DownloadListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the BQMM emoji SDK's download notifier (vendor SDK, not served): tells the registered listeners of each finished download. */
public class DownloadNotifier {

    private static final DownloadNotifier INSTANCE = new DownloadNotifier();
    private final List<DownloadListener> listeners = new ArrayList<>();

    public static DownloadNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void register(DownloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregister(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void notifyFinished(String packageCode, boolean success) {
        List<DownloadListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (DownloadListener listener : copy) {
            listener.onFinished(packageCode, success);
        }
    }
}
