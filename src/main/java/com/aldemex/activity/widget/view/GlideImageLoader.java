/*
 * Connects the banner library's image loader to the app's ImageLoaderProxy, and builds each banner
 * image as a RoundedImageView that crops to fill its bounds.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.widget.ImageView;

import com.aldemex.activity.common.utils.ImageLoader.ImageLoaderProxy;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.view.RoundedImageView;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Banner items must be String URLs; any other type throws ClassCastException.
        String url = (String) path;
        ImageLoaderProxy.getInstance().loadImage(url, imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView corner = new RoundedImageView(context);
        float dimension = DisplayUtil.dp2px(context, 6);
        corner.setCornerRadius(dimension, dimension, 0, 0);
        corner.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return corner;
    }
}
