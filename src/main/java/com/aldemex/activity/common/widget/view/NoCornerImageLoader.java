/*
 * Banner image loader that casts each item to a String URL and loads it through ImageLoaderProxy.
 * The image is shown in a RoundedImageView with no corner radius set and center-crop scaling.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.widget.ImageView;

import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.view.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

public class NoCornerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object mViewPath, ImageView imageView) {
        // A non-String banner item throws ClassCastException on this cast.
        String imageUrl = (String) mViewPath;
        ImageLoaderProxy.getInstance().loadImage(imageUrl, imageView);
    }



    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
