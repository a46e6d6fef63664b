/*
 * Hands the photo picker's image loading to Glide: each local path or network address is loaded
 * into its ImageView, showing the placeholder drawable until the image arrives.
 */
package com.aldemex.activity.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.aldemex.activity.R;

import cn.bingoogolapple.photopicker.imageloader.BGAImageLoader;

/**
 * 图片选择器使用 Glide 4 加载图片（本地路径或网络地址）
 */
public class BGAGlideImageLoader4 extends BGAImageLoader {

    @Override
    public void display(ImageView imageView, String path) {
        Glide.with(imageView).load(path).placeholder(R.drawable.bg_place_holder).into(imageView);
    }
}
