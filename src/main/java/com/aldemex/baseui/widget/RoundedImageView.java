/*
 * Rounded-corner image view that adds a setter taking the corner radius in dp.
 */
package com.aldemex.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆角图片，圆角可按 dp 设置
 */
public class RoundedImageView extends com.aldemex.libvanke.view.RoundedImageView {

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadiiDP(float dp) {
        // Converts by screen density; for example, 8 dp at density 2 gives a 16 px radius.
        setCornerRadii(dp * getResources().getDisplayMetrics().density);
    }
}
