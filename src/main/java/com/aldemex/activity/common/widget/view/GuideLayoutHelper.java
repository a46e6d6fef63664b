/*
 * Holds the guide prompt layout and the frame it sits in, and exposes both through static
 * accessors so the dismiss listener can remove the prompt.
 */
package com.aldemex.activity.common.widget.view;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * description:引导提示布局
 */
public class GuideLayoutHelper {
    public LinearLayout guideView;
    public FrameLayout parentFrame;

    // 供点击监听读取提示布局
    public static LinearLayout guideViewOf(GuideLayoutHelper helper) {
        return helper.guideView;
    }

    // 供点击监听读取父布局
    public static FrameLayout parentFrameOf(GuideLayoutHelper helper) {
        return helper.parentFrame;
    }
}
