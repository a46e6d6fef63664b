/*
 * Implements IImageLoader on top of Glide. Display and load calls go to GlideUtil with the shared
 * static placeholder drawable, and getCacheKey rewrites a URL for the screen width. saveImage
 * first checks both paths. It then either downloads a network image and writes it through
 * BitmapSaveCallback, or copies an existing local file. clearCache empties every Glide cache at
 * once.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.aldemex.activity.R;
import com.aldemex.activity.common.utils.CommonUtil;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.imageloader.IImageLoadListener;
import com.aldemex.libvanke.imageloader.IImageLoader;
import com.aldemex.libvanke.util.DisplayUtil;
import com.aldemex.libvanke.util.StrUtil;

/**
 * 使用Glide库加载图片
 */
public class GlideImageLoader implements IImageLoader {
    //图片加载显示之前的默认占位图资源
    public static int placeholderRes = R.drawable.bg_place_holder;
    //图片加载失败的默认占位图资源
    public static int errorRes = R.drawable.bg_place_holder;

    @Override
    public void init(Context context) {
        // Glide.get builds the Glide singleton on its first call, so that setup happens here
        // rather than on the first image request.
        Glide.get(context);
    }

    @Override
    public void load(String url, ImageView view, int width, int height) {
        GlideUtil.displayThumbnail(url, view, width, height);
    }

    /**
     * 按宽度拼接出最终加载的图片地址
     *
     * @param url  原始的图片地址
     * @param view image view
     * @return 最终的图片地址
     */
    @Override
    public String getCacheKey(String url, View view) {
        // The view's own size is never read: a null view returns the URL untouched, and any other
        // view gets the screen width.
        if (null == view) {
            return url;
        }
        int width = DisplayUtil.getScreenWidth();

        // A non-positive width leaves the URL as it is; otherwise a 1080 px screen passes 1080 to
        // CommonUtil.resizeImageUrl.
        if (width > 0) {
            url = CommonUtil.resizeImageUrl(url, width);
        }

        return url;
    }

    @Override
    public void display(String url, ImageView view) {
        GlideUtil.displayImage(url, view, placeholderRes, errorRes);
    }

    @Override
    public void loadPlaceholder(String url, ImageView view, int requiredSize) {
        GlideUtil.displayImage(url, view, placeholderRes, requiredSize);
    }

    @Override
    public void loadBitmap(String url, ImageView view, int requiredSize,
                           IImageLoadListener loadListener) {
        GlideUtil.displayImageWithListener(url, view, placeholderRes, requiredSize, loadListener);
    }

    @Override
    public void loadWithOptions(ImageView imageView, String url,
                                boolean keepAspectRatio,
                                int newWidth, int newHeight, ImageView.ScaleType scaleType,
                                IImageLoadListener loadListener) {
        GlideUtil.displayWithOptions(imageView, url,
                newWidth, newHeight,
                keepAspectRatio, scaleType, loadListener);
    }

    @Override
    public void saveImage(String src, String dest, ImageSaveCallback callback) {
        // The source passes when it is a URL, or a local path naming an existing file; anything
        // else reports an error and returns before dest is looked at.
        if (!StrUtil.isUrl(src) && (!FileUtils.isLocalPath(src) || !FileUtils.fileExists(src))) {
            if (callback != null) {
                callback.onError(new Exception("源文件必须是网络图片或本地已有图片"));
            }
            return;
        }
        // dest only has to look like a local path; whether it already exists is not checked.
        if (!FileUtils.isLocalPath(dest)) {
            if (callback != null) {
                callback.onError(new Exception("另存为地址必须是本地图片"));
            }
            return;
        }
        // Network sources complete asynchronously: the result reaches the callback later through
        // BitmapSaveCallback, loaded with the application context.
        if (StrUtil.isUrl(src)) {
            BitmapSaveCallback save = new BitmapSaveCallback();
            save.filePath = dest;
            save.saveCallback = callback;
            GlideUtil.loadBitmap(LibApplication.getAppContext(), src, save);
        } else {
            // Local sources are copied synchronously, and the copy happens even when callback is
            // null; the boolean only picks which callback method runs.
            boolean copied = FileUtils.copyFile(dest, src);
            if (callback == null) {
                return;
            }
            if (copied) {
                callback.onSuccess();
            } else {
                callback.onError(new Exception("保存图片失败"));
            }
        }
    }

    @Override
    public void clearCache(String url) {
        // Glide removes no single url from its caches, so both are cleared: memory on the main
        // thread, disk off it, as Glide asks.
        Context context = LibApplication.getAppContext();
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
