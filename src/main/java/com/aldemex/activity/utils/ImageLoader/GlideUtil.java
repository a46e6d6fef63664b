/*
 * Static Glide wrappers for the package, reached through GlideImageLoader. They cover plain loads,
 * placeholder loads, loads that report to a listener, preloading into Glide's cache at full size,
 * and a blocking bitmap decode run through RxJava with its result delivered on the main thread.
 * When FileUtils.isAssets accepts a url, the placeholder and listener loaders skip Glide and treat
 * the url string as a resource id.
 */
package com.aldemex.activity.utils.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.imageloader.IImageLoadListener;
import com.aldemex.libvanke.util.StrUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GlideUtil {

    /**
     * Private so the class only serves as a holder for static methods.
     */
    private GlideUtil() {

    }

    //加载图片
    static void loadImage(String url, ImageView imgView) {
        // Glide.with on the view's context binds the request to that context's lifecycle.
        Glide.with(imgView.getContext())
                .load(url)
                .m()
                .into(imgView);
    }

    static void loadImageWithPlaceholder(String url, ImageView imgView, final int placeholderRes) {
        // 本地资源图片直接设置
        if (FileUtils.isAssets(imgView.getContext(), url)) {
            // The url string is converted to an int and used as a drawable resource id.
            imgView.setImageResource(StrUtil.toInt((Object) url));
        } else {
            // asBitmap loads a static bitmap; the placeholder shows while loading and again if the
            // load fails.
            Glide.with(imgView.getContext())
                    .load(url)
                    .asBitmap()
                    .a()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(imgView);
        }
    }

    static void loadImageWithListener(String url, ImageView imgView, int placeholderRes, IImageLoadListener listener) {
        // For asset urls the listener is told of completion at once, on the caller's thread, and
        // onError is never called.
        if (FileUtils.isAssets(imgView.getContext(), url)) {
            imgView.setImageResource(StrUtil.toInt((Object) url));
            if (listener != null) {
                listener.onLoadCompleted();
            }
        } else {
            Glide.with(imgView.getContext())
                    .load(url)
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (listener != null) {
                                listener.onError();
                            }
                            // Returning false lets Glide go on with its own handling, so the error
                            // drawable is still set on the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable picture, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (listener != null) {
                                listener.onLoadCompleted();
                            }
                            // Returning false lets Glide still put the drawable into the view
                            // after the listener has been notified.
                            return false;
                        }
                    })
                    .a()
                    .placeholder(placeholderRes)
                    .error(placeholderRes)
                    .into(imgView);

        }

    }

    /**
     * 预加载,直接加入内存
     *
     * @param context context
     * @param imgUrl  网络或者本地图片路径
     */
    static void preloadImage(Context context, String imgUrl) {
        // SIZE_ORIGINAL asks Glide for the full-size image, which is loaded into its cache with no
        // view attached.
        Glide.with(context).load(imgUrl).preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
    }

    static void loadBitmap(Context context, final String url, final VsCallback<Bitmap> callback) {
        // The decode runs on the scheduler given to subscribeOn, because get() below blocks until
        // Glide has finished.
        Observable.just(url)
                .subscribeOn(Schedulers.c())
                .map(new Func1<String, Bitmap>() {
                    @Override
                    public Bitmap call(String s) {
                        return decodeBitmap(s);
                    }

                    // Loads the captured url; s holds the same value because the stream starts
                    // from just(url).
                    public Bitmap decodeBitmap(String s) {
                        try {
                            // into(width, height) returns a future, and get() waits for the
                            // decoded bitmap or throws.
                            return Glide.with(context)
                                    .load(url)
                                    .asBitmap()
                                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .get();
                        } catch (Exception e) {
                            // Every failure is wrapped in a RuntimeException so that RxJava ends
                            // the stream and routes it to onError.
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        } catch (Throwable e) {
                            throw new RuntimeException(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // Only the message is passed on. For a wrapped cause it is the cause's
                            // toString, for example "java.util.concurrent.ExecutionException:
                            // ...".
                            callback.onError(new Exception(e.getMessage()));
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed as Object, so the mapped value is cast back to
                        // Bitmap.
                        deliverBitmap((Bitmap) o);
                    }

                    public void deliverBitmap(Bitmap bitmap) {
                        if (callback != null) {
                            callback.onSuccess(bitmap);
                        }
                    }
                });
    }
}
