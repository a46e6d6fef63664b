/*
 * Singleton IImageLoader that passes every call unchanged to a delegate obtained once from
 * ImageLoaderFactory.create(). Callers use getInstance(), so only the factory decides which loader
 * is used. The instance lives in a nested holder class and is built the first time getInstance
 * reads it, and class initialization runs only once.
 */
package com.aldemex.activity.utils.ImageLoader;

import android.widget.ImageView;

import com.aldemex.libvanke.imageloader.IImageLoadListener;
import com.aldemex.libvanke.imageloader.IImageLoader;

public class ImageLoaderProxy implements IImageLoader {
    /**
     * Set only in the constructor, so the delegate stays the same for the life of the singleton.
     */
    private IImageLoader delegate;

    private ImageLoaderProxy() {
        delegate = ImageLoaderFactory.create();
    }

    public static ImageLoaderProxy getInstance() {
        return ImageLoaderProxyHolder.instance;
    }

    @Override
    public void load(String url, ImageView view) {
        delegate.load(url, view);
    }

    @Override
    public void loadDefault(String url, ImageView view) {
        delegate.loadDefault(url, view);
    }

    @Override
    public void loadWithListener(String url, ImageView view, IImageLoadListener listener) {
        delegate.loadWithListener(url, view, listener);
    }

    @Override
    public void loadWithPlaceholder(String url, ImageView view, int placeholderRes) {
        delegate.loadWithPlaceholder(url, view, placeholderRes);
    }

    @Override
    public void preload(String url) {
        delegate.preload(url);
    }

    @Override
    public void saveImage(String src, String dest, ImageSaveCallback callback) {
        delegate.saveImage(src, dest, callback);
    }

    /**
     * Holder class: its static field is initialized when getInstance first touches it, not when
     * the proxy class loads.
     */
    private static class ImageLoaderProxyHolder {
        private static ImageLoaderProxy instance = new ImageLoaderProxy();
    }
}
