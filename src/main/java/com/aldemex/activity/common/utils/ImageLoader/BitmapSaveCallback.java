/*
 * Writes a loaded bitmap to filePath through FileUtils.saveBitmapToPath. It reports success to
 * saveCallback when a file comes back and an error otherwise, and passes load errors on unchanged.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.graphics.Bitmap;

import com.aldemex.activity.common.utils.FileUtils;
import com.aldemex.libvanke.imageloader.IImageLoader;

import java.io.File;

/**
 * 加载图片后保存到指定路径
 */
class BitmapSaveCallback implements IImageLoader.ImageLoadCallback<Bitmap> {
    public String filePath;
    public IImageLoader.ImageSaveCallback saveCallback;

    @Override
    public void onStart(String url) {

    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        //保存图片
        File file = FileUtils.saveBitmapToPath(filePath, bitmap);
        // The bitmap is written even when saveCallback is null; only the report is skipped.
        if (null != saveCallback) {
            if (null != file) {
                saveCallback.onSuccess();
            } else {
                saveCallback.onError(new Exception("保存图片失败"));
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (null != saveCallback) {
            saveCallback.onError(e);
        }
    }
}
