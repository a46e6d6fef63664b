/*
 * Receives HttpHelper request events: start, raw reply text, failure without details, and finish.
 */
package com.aldemex.rxbluetooth;

public interface HttpHelperListener {
    void onBefore();
    void onResponse(String json);
    void onError();
    void onAfter();
}
