package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.ixdetec.bqmmplugin.rc.bqmmsdk.bean.Emoji;
import com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.EmojiLoadListener;

/**
 * Stand-in for the BQMM emoji SDK's emoji picture (vendor SDK, not served): the SDK fetches and plays the emoji's
 * picture; the stand-in fetches none and draws a plain block (small emoji or sticker size), tinted per
 * emoji so two emojis tell apart.
 */
public class AnimatedEmojiDrawable extends Drawable {

    private final Paint paint = new Paint();
    private final int size;

    public AnimatedEmojiDrawable(Emoji emoji, String key, int emojiSize, int stickerSize, EmojiLoadListener listener) {
        size = emojiSize;
        paint.setColor(0xFF000000 | (String.valueOf(emoji.getCode()).hashCode() & 0x7F7F7F) | 0x404040);
        setBounds(0, 0, emojiSize, emojiSize);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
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
