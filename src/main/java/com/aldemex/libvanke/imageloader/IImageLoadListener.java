/*
 * Callbacks a caller passes to an image load to learn about cancellation, the placeholder, the
 * loaded resource, success or an error.
 */
package com.aldemex.libvanke.imageloader;

import android.graphics.drawable.Drawable;

public interface IImageLoadListener<T> {

    void onCancel();

    void onPlaceholder(Drawable placeholder);

    void onResourceReady(T resource, Drawable placeholder, String dataSource);

    void onSuccess(Drawable placeholder, String dataSource);

    void onError2(int errorCode, String message);
}
