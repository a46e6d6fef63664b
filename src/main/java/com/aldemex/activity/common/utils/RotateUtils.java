package com.aldemex.activity.common.utils;

import android.view.View;

/**
 * description:
 * <p>  展开/收起箭头的旋转
 */
public class RotateUtils {

    /**
     * Turns the arrow upside down when expanding (expand true) and back when collapsing.
     */
    public static void rotateArrow(View arrow, boolean expand) {
        arrow.animate().rotation(expand ? 180F : 0F).setDuration(200).start();
    }
}
