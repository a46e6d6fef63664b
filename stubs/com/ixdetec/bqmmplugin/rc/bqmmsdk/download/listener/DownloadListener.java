package com.ixdetec.bqmmplugin.rc.bqmmsdk.download.listener;

/** Stand-in for the BQMM emoji SDK's download listener (vendor SDK, not served): a package's download finished or failed. */
public interface DownloadListener {
    void onFinished(String packageCode, boolean success);
}
