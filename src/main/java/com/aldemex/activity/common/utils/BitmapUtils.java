package com.aldemex.activity.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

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

    /**
     * Decodes image bytes scaled down (by powers of two) until it fits within maxWidth x maxHeight;
     * null when the bytes hold no image.
     */
    public static Bitmap decodeBytes(byte[] bytes, int maxWidth, int maxHeight) {
        if (bytes == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * As decodeBytes, for the image behind a content or file Uri; null when it cannot be read.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return decodeBytes(out.toByteArray(), maxWidth, maxHeight);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The image an http(s) URL, a base64 text (with or without a data: prefix) or a file path
     * names; blocks while downloading, so call it off the main thread.
     */
    public static Bitmap decodeImage(String image) throws IOException {
        if (image.startsWith("http://") || image.startsWith("https://")) {
            try (InputStream in = new URL(image).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }
        if (image.startsWith("/")) {
            return BitmapFactory.decodeFile(image);
        }
        int comma = image.indexOf(',');
        byte[] bytes = Base64.decode(image.startsWith("data:") && comma > 0 ? image.substring(comma + 1) : image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        while (options.outWidth > maxWidth * sample || options.outHeight > maxHeight * sample) {
            sample *= 2;
        }
        return sample;
    }
}
