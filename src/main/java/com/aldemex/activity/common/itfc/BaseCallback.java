package com.aldemex.activity.common.itfc;

/**
 * Outcome of a job that hands back no value: started, succeeded or failed.
 */
public interface BaseCallback {
    default void onStart() {
    }

    void onSuccess();

    default void onFail() {
    }
}
