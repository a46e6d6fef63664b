package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Stand-in for the BQMM emoji SDK's playing emoji span (vendor SDK, not served): shows its drawable; start and stop
 * attach and detach the redraw callback (the stand-in's pictures do not move).
 */
public class AnimatedEmojiSpan extends ImageSpan {

    private final SpanCallback callback;

    public AnimatedEmojiSpan(Drawable drawable, SpanCallback callback) {
        super(drawable);
        this.callback = callback;
    }

    public void start() {
        getDrawable().setCallback(callback);
    }

    public void stop() {
        getDrawable().setCallback(null);
    }
}
