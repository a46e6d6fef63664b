package com.aldemex.activity.common.jsbridge;

/**
 * Sends a reply (JSON text) back to the web page that made the bridge call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
