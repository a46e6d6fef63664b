/*
 * Static Glide helpers. The display methods load an url into a view and skip a null view.
 * loadBitmap and preload take a context and need no view. toGlideListener turns the app's
 * IImageLoadListener into Glide's RequestListener and is shared by the two methods that accept a
 * listener.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.aldemex.libvanke.imageloader.IImageLoader;
import com.bumptech.glide.request.target.Target;
import com.aldemex.libvanke.imageloader.IImageLoadListener;

/**
 * Glide calls behind GlideImageLoader; each load is tied to the view's context.
 */
public class GlideUtil {

    public static void displayImage(String url, ImageView view, int placeholderRes, int errorRes) {
        // A null view starts no request and reports nothing, not even to a listener.
        if (view == null) {
            return;
        }
        // The same placeholder and error ids are used by the proxy's alias methods; an id of 0, as
        // loadImageNoPlaceholder passes, shows no drawable.
        Glide.with(view).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }

    public static void loadImg(String url, ImageView view, int placeholderRes, int errorRes) {
        displayImage(url, view, placeholderRes, errorRes);
    }

    public static void displayThumbnail(String url, ImageView view, int width, int height) {
        if (view == null) {
            return;
        }
        // The image is decoded at width by height instead of the view's measured size.
        Glide.with(view).load(url).override(width, height).into(view);
    }

    public static void displayImageWithListener(String url, ImageView view, int placeholderRes, int errorRes,
                                                IImageLoadListener listener) {
        if (view == null) {
            return;
        }
        // A null listener from toGlideListener means no callback is attached.
        Glide.with(view).load(url).placeholder(placeholderRes).error(errorRes)
                .listener(toGlideListener(listener)).into(view);
    }

    public static void displayWithOptions(ImageView view, String url, int width, int height,
                                          boolean skipMemoryCache, ImageView.ScaleType scaleType,
                                          IImageLoadListener listener) {
        if (view == null) {
            return;
        }
        // Without a scale type, the view keeps the one it already has.
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        RequestOptions options = new RequestOptions().skipMemoryCache(skipMemoryCache);
        // Both sides must be positive to override. For example, 300 by 0 is ignored and Glide
        // sizes the image to the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(view).load(url).apply(options).listener(toGlideListener(listener)).into(view);
    }

    public static void loadBitmap(Context context, String url, final IImageLoader.ImageLoadCallback<Bitmap> callback) {
        // CustomTarget without a size asks Glide for the image at its original size; callback must
        // be non-null, since both outcomes call it.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide's cause is dropped; the callback only gets this fixed message.
                callback.onError(new Exception("图片加载失败"));
            }

            // Nothing is done when Glide clears the target; the bitmap already passed to onSuccess
            // is not recalled here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void preload(Context context, String url) {
        // Fetches and decodes without a view, warming Glide's caches for a later display of the
        // same url.
        Glide.with(context).load(url).preload();
    }

    @SuppressWarnings("unchecked")
    private static RequestListener<Drawable> toGlideListener(final IImageLoadListener listener) {
        if (listener == null) {
            return null;
        }
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                        boolean isFirstResource) {
                // The code is always -1; the message is null when Glide gives no exception.
                listener.onError2(-1, e == null ? null : e.getMessage());
                // Returning false lets Glide go on and show the error drawable in the view.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                           DataSource dataSource, boolean isFirstResource) {
                // Both listener methods fire, onResourceReady first; the data source is passed as
                // its enum name, such as "MEMORY_CACHE".
                listener.onResourceReady(resource, null, String.valueOf(dataSource));
                listener.onSuccess(resource, String.valueOf(dataSource));
                // False leaves it to Glide to put the drawable into the view.
                return false;
            }
        };
    }
}
