package com.aldemex.activity.common.jsbridge;

/**
 * Handles one named call from the web page: data is the page's JSON argument, function sends the
 * reply back.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
