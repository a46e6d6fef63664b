/*
 * Callbacks for a request's start, status-and-text response, error, and finish.
 */
package com.aldemex.rxbluetooth;

public interface AppointLister {
    void onBefore();

    void onResponse(int status, String data);

    void onError(Exception e);

    void onAfter();
}
