/*
 * Most calls take one of three paths. display and the interface methods go to the delegate loader.
 * loadPlaceholder and the placeholder aliases go to GlideUtil.displayImage with one id serving as
 * both placeholder and error drawable. A few calls reach GlideUtil directly with separate ids or a
 * listener. The delegate is built once, together with the singleton, when the class loads.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.aldemex.activity.utils.ImageLoader.ImageLoaderFactory;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.imageloader.IImageLoadListener;
import com.aldemex.libvanke.imageloader.IImageLoader;

/**
 * The app's single image loader: every call goes to the Glide-backed loader. Calls without a
 * placeholder use GlideImageLoader's default placeholder and error drawables.
 */
public class ImageLoaderProxy implements IImageLoader {

    private static final ImageLoaderProxy INSTANCE = new ImageLoaderProxy();

    /**
     * Made by ImageLoaderFactory when INSTANCE is created, so every caller shares this one loader.
     */
    private final IImageLoader delegate = ImageLoaderFactory.create();

    public static ImageLoaderProxy getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public void load(String url, ImageView view, int width, int height) {
        // The width and height pass through unchanged; the delegate decides what 0 or negative
        // sizes mean.
        delegate.load(url, view, width, height);
    }

    public void load(String url, ImageView view) {
        display(url, view);
    }

    public void load(String url, ImageView view, int placeholderRes) {
        loadPlaceholder(url, view, placeholderRes);
    }

    @Override
    public String getCacheKey(String url, View view) {
        return delegate.getCacheKey(url, view);
    }

    @Override
    public void loadPlaceholder(String url, ImageView view, int placeholderRes) {
        // This call skips the delegate. The placeholder id also serves as the error drawable, so a
        // failed load keeps showing the placeholder.
        GlideUtil.displayImage(url, view, placeholderRes, placeholderRes);
    }

    @Override
    public void loadBitmap(String url, ImageView view, int placeholderRes, IImageLoadListener listener) {
        delegate.loadBitmap(url, view, placeholderRes, listener);
    }

    @Override
    public void clearCache(String url) {
        delegate.clearCache(url);
    }

    @Override
    public void display(String url, ImageView view) {
        delegate.display(url, view);
    }

    @Override
    public void loadWithOptions(ImageView view, String url, boolean skipMemoryCache, int width, int height,
                                ImageView.ScaleType scaleType, IImageLoadListener<Drawable> listener) {
        delegate.loadWithOptions(view, url, skipMemoryCache, width, height, scaleType, listener);
    }

    @Override
    public void saveImage(String src, String dest, ImageSaveCallback callback) {
        delegate.saveImage(src, dest, callback);
    }

    /**
     * Like load(url, view) and loadImage(url, view), this is only an alias of display.
     */
    public void displayImage(String url, ImageView view) {
        display(url, view);
    }

    public void displayImage(String url, ImageView view, int placeholderRes) {
        loadPlaceholder(url, view, placeholderRes);
    }

    public void displayImage(String url, ImageView view, int placeholderRes, int errorRes) {
        // The one place besides loadImageWithPlaceholders where the error drawable can differ from
        // the placeholder.
        GlideUtil.displayImage(url, view, placeholderRes, errorRes);
    }

    public void loadImage(String url, ImageView view) {
        display(url, view);
    }

    public void loadImage(String url, ImageView view, int placeholderRes) {
        loadPlaceholder(url, view, placeholderRes);
    }

    public void loadImage(String url, ImageView view, int placeholderRes, IImageLoadListener listener) {
        // The listener is adapted by GlideUtil. It hears of success and failure, but not of a null
        // view, which returns before any request.
        GlideUtil.displayImageWithListener(url, view, placeholderRes, placeholderRes, listener);
    }

    public void loadImageNoPlaceholder(String url, ImageView view) {
        // Ids of 0 leave the view without a drawable while loading and after a failure.
        GlideUtil.displayImage(url, view, 0, 0);
    }

    public void loadImageWithPlaceholder(String url, ImageView view, int placeholderRes) {
        loadPlaceholder(url, view, placeholderRes);
    }

    public void loadImageWithPlaceholders(String url, ImageView view, int placeholderRes, int errorRes) {
        GlideUtil.displayImage(url, view, placeholderRes, errorRes);
    }

    public void loadWithPlaceholder(String url, ImageView view, int placeholderRes) {
        loadPlaceholder(url, view, placeholderRes);
    }

    public void loadWithDefault(String url, ImageView view, int defaultRes) {
        loadPlaceholder(url, view, defaultRes);
    }

    /**
     * The avatar gets no crop or transform here; the default image stands in while loading and on
     * error.
     */
    public void loadAvatar(String url, ImageView view, int defaultRes) {
        loadPlaceholder(url, view, defaultRes);
    }

    public void loadGif(String url, ImageView view) {
        // No GIF-specific option is set; this is the same path as display.
        display(url, view);
    }

    public void preload(String url) {
        // Uses the application context, so the preload is not tied to any screen and runs on after
        // one closes.
        GlideUtil.preload(LibApplication.getAppContext(), url);
    }
}
