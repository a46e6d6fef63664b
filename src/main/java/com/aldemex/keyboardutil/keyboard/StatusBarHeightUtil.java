/*
 * Looks up the platform dimension status_bar_height and returns it in pixels, or 0 when that
 * resource is not found.
 */
package com.aldemex.keyboardutil.keyboard;

import android.content.Context;

/**
 * 状态栏高度
 */
public class StatusBarHeightUtil {

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
