package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget.emoji;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the BQMM emoji SDK's span redraw callback (vendor SDK, not served): redraws the text view. */
public class SpanCallback implements Drawable.Callback {

    private final View view;

    public SpanCallback(View view) {
        this.view = view;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        view.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        view.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        view.removeCallbacks(what);
    }
}
