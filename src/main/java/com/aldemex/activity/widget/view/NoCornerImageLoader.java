/*
 * Image loader for the banner library: each page gets a center-cropped RoundedImageView, and its
 * path is loaded into it through the shared ImageLoaderProxy.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.widget.ImageView;

import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.view.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

public class NoCornerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path must be a String URL; any other type throws ClassCastException here.
        String url = (String) path;
        ImageLoaderProxy.getInstance().loadImage(url, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView riv = new RoundedImageView(context);
        riv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return riv;
    }
}
