package com.ixdetec.bqmmplugin.rc.bqmmsdk.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** Stand-in for the BQMM emoji SDK's still emoji span (vendor SDK, not served): shows its drawable in the text. */
class EmojiSpanDrawable extends ImageSpan {
    EmojiSpanDrawable(Drawable drawable) {
        super(drawable);
    }
}
