/*
 * Passes a loaded bitmap or an error on to loadCallback and ignores onStart. While loadCallback is
 * null, both results are dropped.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.graphics.Bitmap;

import com.aldemex.libvanke.imageloader.IImageLoader;

class BitmapLoadForwardCallback implements IImageLoader.ImageLoadCallback<Bitmap> {
    public IImageLoader.ImageLoadCallback loadCallback;

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        if (null != loadCallback) {
            loadCallback.onSuccess(bitmap);
        }
    }

    @Override
    public void onError(Exception e) {
        if (null != loadCallback) {
            loadCallback.onError(e);
        }
    }
}
