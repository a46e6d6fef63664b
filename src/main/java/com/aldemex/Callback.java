/*
 * Delivers one result of type T to its caller.
 */
package com.aldemex;

public interface Callback<T> {

    void onResult(T result);
}
