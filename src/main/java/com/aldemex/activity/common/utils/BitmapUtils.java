package com.aldemex.activity.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps of views, and saving them to the gallery.
 */
public class BitmapUtils {

    /**
     * The view as drawn; for a (Nested)ScrollView the whole content, not only the visible part.
     */
    public static Bitmap getViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if ((view instanceof ScrollView || view instanceof NestedScrollView)
                && ((ViewGroup) view).getChildCount() > 0) {
            height = ((ViewGroup) view).getChildAt(0).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * An opaque copy on white, so transparent parts do not turn black once encoded as JPEG.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * Saves as a JPEG into the gallery's Pictures; throws when it cannot be written.
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("cannot create image entry");
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !prepareBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("cannot write image");
            }
        }
        return uri;
    }
}
