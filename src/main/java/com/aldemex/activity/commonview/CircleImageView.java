package com.aldemex.activity.commonview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name for the round avatar view (layouts and imports name this package).
 */
public class CircleImageView extends com.aldemex.activity.widget.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
