// Stand-in for uCrop (com.yalantis.ucrop; JitPack only): the crop itself: the largest centred area
// of the source with the asked aspect ratio, written to the destination.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops with no user choice, unlike uCrop's screen, where the user moves and scales the crop area.
 */
final class Cropper {
    private Cropper() {
    }

    /** Result code and data, as an activity result. */
    static Object[] crop(Context context, Bundle extras) {
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = context.getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) throw new IOException("cannot decode " + input);
            float ax = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ay = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            int w = source.getWidth();
            int h = source.getHeight();
            if (ax > 0 && ay > 0) {
                // A 4000x3000 source at 1:1 gives w 3000, cut from x 500.
                if (w * ay > h * ax) w = Math.round(h * ax / ay);
                else h = Math.round(w * ay / ax);
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    extras.getString(UCrop.EXTRA_COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name()));
            try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                cropped.compress(format, 90, out);
            }
            Intent data = new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            return new Object[] {Activity.RESULT_OK, data};
        } catch (IOException | RuntimeException e) {
            return new Object[] {UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e)};
        }
    }
}
