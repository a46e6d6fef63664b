/*
 * Banner image loader that treats each banner item as a String URL and loads it through
 * ImageLoaderProxy. The image is shown in a RoundedImageView with 6 dp corner radii and
 * center-crop scaling.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.widget.ImageView;

import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
    @Override
    public void displayImage(Context context, Object mViewPath, ImageView imageView) {
        // The banner item must be a String; any other type throws ClassCastException here.
        String imageUrl = (String) mViewPath;
        ImageLoaderProxy.getInstance().loadImage(imageUrl, imageView);
    }



    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        float mBorderRadius = DisplayUtil.dp2px(context, 6f);
        // Only the first two radius arguments are 6 dp, and the other two are 0.
        imageView.setCornerRadius(mBorderRadius, mBorderRadius, 0, 0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
