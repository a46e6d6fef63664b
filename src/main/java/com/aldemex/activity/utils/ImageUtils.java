package com.aldemex.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.aldemex.activity.common.utils.BitmapUtils;

import java.io.IOException;

/** The older screens' picture saving: into the gallery, as the newer screens save theirs. */
public class ImageUtils {

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void saveToAlbum(Bitmap bitmap, Context context) throws IOException {
        BitmapUtils.saveBitmap(context, bitmap);
    }
}
