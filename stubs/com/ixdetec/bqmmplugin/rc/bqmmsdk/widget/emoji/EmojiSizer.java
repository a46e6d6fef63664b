package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the BQMM emoji SDK's sticker placeholder (vendor SDK, not served): a plain grey box the size of a
 * sticker, shown while the sticker loads.
 */
public class EmojiSizer extends Drawable {

    private final Paint paint = new Paint();
    private int stickerSize;
    private int emojiSize;

    public EmojiSizer(int stickerSize) {
        this.stickerSize = stickerSize;
        paint.setColor(0xFFDDDDDD);
    }

    public void setStickerSize(int size) {
        stickerSize = size;
    }

    public void setEmojiSize(int size) {
        emojiSize = size;
    }

    @Override
    public int getIntrinsicWidth() {
        return stickerSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return stickerSize;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
