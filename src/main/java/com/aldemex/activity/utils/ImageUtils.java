package com.aldemex.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.aldemex.activity.common.utils.BitmapUtils;

import java.io.IOException;
import java.util.List;

/** The older screens' picture saving: into the gallery, as the newer screens save theirs. */
public class ImageUtils {

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void saveToAlbum(Bitmap bitmap, Context context) throws IOException {
        BitmapUtils.saveBitmap(context, bitmap);
    }

    /** Whether each file is a picture that decodes. */
    public static boolean areImagesValid(List<String> paths) {
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false;
            }
        }
        return true;
    }
}
