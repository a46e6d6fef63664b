package com.aldemex.activity.common.itfc;

/**
 * Hands back the one result of a job that only reports success.
 */
public interface SimpleCallback<T> {
    void onCallback(T data);
}
