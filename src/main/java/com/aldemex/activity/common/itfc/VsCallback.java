package com.aldemex.activity.common.itfc;

/**
 * Result of an asynchronous job: its value, or the exception it failed with.
 */
public interface VsCallback<T> {
    void onSuccess(T data);

    void onFail(Exception e);
}
