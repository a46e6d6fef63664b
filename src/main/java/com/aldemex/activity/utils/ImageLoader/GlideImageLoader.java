/*
 * Implements IImageLoader by passing each display call to the static helpers in GlideUtil, using
 * one shared drawable as the placeholder for the default and listener variants. saveImage first
 * checks that the source is a URL or an existing local file and that the destination is a local
 * path. It then either decodes the remote image through GlideUtil.loadBitmap and writes the
 * bitmap, or copies the local file. Every outcome is reported through the optional callback.
 */
package com.aldemex.activity.utils.ImageLoader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.aldemex.activity.R;
import com.aldemex.activity.common.itfc.VsCallback;
import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.LibApplication;
import com.aldemex.libvanke.imageloader.IImageLoadListener;
import com.aldemex.libvanke.imageloader.IImageLoader;
import com.aldemex.libvanke.util.StrUtil;

import java.io.File;

public class GlideImageLoader implements IImageLoader {

    /**
     * Static placeholder shared by loadDefault and loadWithListener; both pass it as the
     * placeholder and error image.
     */
    private static int placeholderRes = R.drawable.bg_place_holder;

    @Override
    public void load(String url, ImageView imageView) {
        GlideUtil.loadImage(url, imageView);
    }

    @Override
    public void loadDefault(String url, ImageView imageView) {
        loadWithPlaceholder(url, imageView, placeholderRes);
    }

    @Override
    public void loadWithListener(String url, ImageView imageView, IImageLoadListener listener) {
        loadWithPlaceholderAndListener(url, imageView, placeholderRes, listener);
    }

    @Override
    public void loadWithPlaceholder(String url, ImageView imageView, int placeholderRes) {
        GlideUtil.loadImageWithPlaceholder(url, imageView, placeholderRes);
    }

    @Override
    public void preload(String imgUrl) {
        GlideUtil.preloadImage(LibApplication.getContext(), imgUrl);
    }

    public void loadWithPlaceholderAndListener(String url, ImageView imgView, int placeholderRes, IImageLoadListener listener) {
        GlideUtil.loadImageWithListener(url, imgView, placeholderRes, listener);
    }

    @Override
    public void saveImage(final String src, final String dest, final ImageSaveCallback callback) {
        // Rejects a source that is neither a URL nor an existing local file. A URL passes without
        // any reachability check, while a local path whose file is absent fails here.
        if (!StrUtil.isUrl(src) && (!FileUtils.isLocalPath(src) || !FileUtils.fileExists(src))) {
            if (callback != null) {
                callback.onError(new Exception("源文件必须是网络图片或本地已有图片"));
            }
            return;
        }
        // Only the form of the destination is checked; the file does not need to exist yet.
        if (!FileUtils.isLocalPath(dest)) {
            if (callback != null) {
                callback.onError(new Exception("另存为地址必须是本地图片"));
            }
            return;
        }
        // The URL branch is asynchronous and its callback runs after GlideUtil delivers on the
        // main thread. The local branch below finishes on the caller's thread before saveImage
        // returns.
        if (StrUtil.isUrl(src)) {
            GlideUtil.loadBitmap(LibApplication.getContext(), src, new VsCallback<Bitmap>() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A null result means the bitmap could not be written, and this is reported as
                    // an error rather than a success.
                    File file = FileUtils.saveBitmapToPath(dest, bitmap);
                    if (callback != null) {
                        if (file != null) {
                            callback.onSuccess();
                        } else {
                            callback.onError(new Exception("保存图片失败"));
                        }
                    }
                }

                @Override
                public void onError(Exception e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }
            });
        } else {
            // A false result from copyFile is turned into the same save-failed error used by the
            // URL branch.
            if (!FileUtils.copyFile(dest, src)) {
                if (callback != null) {
                    callback.onError(new Exception("保存图片失败"));
                }
            } else {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }
    }
}
