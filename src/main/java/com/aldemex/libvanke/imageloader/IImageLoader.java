package com.aldemex.libvanke.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * 图片加载接口
 */
public interface IImageLoader {

    /**
     * 加载网络图片
     *
     * @param imageUrl  图片地址
     * @param image     imageView对象
     * @param errorImg  加载错误图片资源id
     * @param imageView 加载默认图片资源id
     */
    void load(String imageUrl, ImageView image, int errorImg, int imageView);

    /**
     * 获取缓存数据的key
     */
    String getCacheKey(String url, View targetView);


    /**
     * 加载网络图片
     *
     * @param imageUrl  图片地址
     * @param image     imageView对象
     * @param default_logo 加载默认图片资源id
     */
    void loadPlaceholder(String imageUrl, ImageView image,  @DrawableRes int default_logo);


    /**
     * 加载图片 Bitmap
     *
     * @param imageUrl  图片地址
     * @param context   context
     * @param default_logo 加载默认图片资源id
     */
    void loadBitmap(String imageUrl, ImageView context,  @DrawableRes int default_logo, IImageLoadListener<Bitmap> listener);

    /**
     * 清除图片缓存
     *
     * @param imageUrl 图片地址
     */
    void clearCache(String imageUrl);

    /**
     * 显示图片
     *
     * @param iv 控件
     */
    void display(String imageUrl, ImageView iv);


    /**
     * Loads url into imageView. isSkipMemoryCache, width, height and scaleType shape the request,
     * and the listener receives a Drawable.
     */
    void loadWithOptions(ImageView imageView, String url, boolean isSkipMemoryCache, int width, int height, ImageView.ScaleType scaleType, IImageLoadListener<Drawable> listener);

    /**
     * Receives the Context an implementation works with; it takes no other setup arguments.
     */
    void init(Context context);

    /**
     * Saves the picture at src (a web address or a local file) as the local file dest.
     */
    void saveImage(String src, String dest, ImageSaveCallback callback);

    /**
     * Generic load callback: onStart gets the url, onSuccess gets a T, and onError gets the
     * exception.
     */
    interface ImageLoadCallback<T> {
        void onStart(String url);

        void onSuccess(T result);

        void onError(Exception e);
    }

    /**
     * Outcome of saving an image. Success carries no value; failure carries the exception.
     */
    interface ImageSaveCallback {
        void onSuccess();

        void onError(Exception e);
    }
}
