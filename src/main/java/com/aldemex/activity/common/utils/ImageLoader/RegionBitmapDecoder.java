/*
 * Decodes an image byte buffer into a center-cropped bitmap with the requested aspect ratio,
 * reading only one region through BitmapRegionDecoder instead of the whole picture. decode first
 * reads just the bounds through a marked stream, resets it, picks the largest centered rectangle
 * of the target ratio, and subsamples that rectangle toward the target size in RGB_565. handles
 * accepts a source only when ALLOW_REGION_DECODE is set true. The result is wrapped so it is
 * recycled into Glide's bitmap pool.
 */
package com.aldemex.activity.common.utils.ImageLoader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.MarkEnforcingInputStream;
import com.aldemex.activity.App;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class RegionBitmapDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {

    /**
     * Defaults to false, so region decoding stays off unless a request sets it; as a memory option
     * it does not change disk cache keys.
     */
    public static final Option<Boolean> ALLOW_REGION_DECODE =
            Option.memory("RegionBitmapDecoder", false);

    public final String className = RegionBitmapDecoder.class.getName();

    /**
     * Filled lazily from Glide's singleton on the first decode.
     */
    public BitmapPool bitmapPool;

    /**
     * Holds the last rectangle decoded; each decode overwrites it.
     */
    public Rect region;

    @Override
    @Nullable
    public Resource<Bitmap> decode(@NonNull ByteBuffer source, int width, int height, @NonNull Options options) throws IOException {
        if (source == null) {
            return null;
        }
        if (bitmapPool == null) {
            bitmapPool = Glide.get(App.getInstance()).getBitmapPool();
        }

        InputStream is = ByteBufferUtil.toStream(source);
        // The buffered stream borrows arrays from Glide's pool and supports mark and reset. The
        // outer wrappers record read exceptions and keep reads within the mark limit.
        final RecyclableBufferedInputStream bis =
                new RecyclableBufferedInputStream(is, Glide.get(App.getInstance()).getArrayPool());
        final ExceptionCatchingInputStream exceptionStream =
                ExceptionCatchingInputStream.obtain(bis);
        final MarkEnforcingInputStream invalidatingStream =
                new MarkEnforcingInputStream(exceptionStream);

        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inJustDecodeBounds = true;
        // 5 * 1024 * 1024 is 5,242,880 bytes; the bounds pass must stay within that to be rewound
        // by reset.
        invalidatingStream.mark(5 * 1024 * 1024);
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeStream(invalidatingStream, null, opts);

        // 图片长宽
        int outWidth = opts.outWidth;
        int outHeight = opts.outHeight;

        opts.inJustDecodeBounds = false;

        try {
            invalidatingStream.reset();
            // reset rewinds the whole chain, so the region decoder, reading the buffered stream
            // directly, starts again at the first byte.
            BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(bis, false);
            // 缩放大小
            opts.inSampleSize = Math.max(outHeight / height, outWidth / width);
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            float regionWidth;
            float regionHeight;
            float left;
            float top;
            // Tracing 4000x3000 into 400x400: 7.5 is not greater than 10, so the else branch runs.
            // The scale is 3000/400 = 7.5 and left is (4000 - 3000) / 2 = 500, giving the
            // rectangle (500, 0, 3500, 3000).
            if (outHeight / (float) height > outWidth / (float) width) {
                regionWidth = outWidth / (float) width;
                regionHeight = regionWidth;
                left = 0;
                top = (outHeight - height * regionHeight) / 2.0f;
                if (top < 0) {
                    top = 0;
                }
            } else {
                regionWidth = outHeight / (float) height;
                regionHeight = regionWidth;
                left = (outWidth - width * regionWidth) / 2.0f;
                if (left < 0) {
                    left = 0;
                }
                top = 0;
            }
            //截图区域 目标图片左上角、右下角
            Rect rectF = new Rect((int)left, (int)top, (int)(left + (int)(width * regionWidth + 0.5f)), (int)(top + (int)(height * regionHeight + 0.5f)));
            region = rectF;
            Bitmap decoded = bitmapRegionDecoder.decodeRegion(rectF, opts);
            bitmapRegionDecoder.recycle();
            return BitmapResource.obtain(decoded, bitmapPool);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returns the pooled exception-catching stream whether or not decoding succeeded.
            exceptionStream.release();
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options) throws IOException {
        if (options == null) {
            return false;
        }
        // Checking for null first avoids unboxing a null Boolean in the return.
        if (options.get(ALLOW_REGION_DECODE) == null) {
            return false;
        }
        return options.get(ALLOW_REGION_DECODE);
    }
}
