/*
 * Holds one shared, process-wide Rect for visible-area values.
 */
package com.aldemex.activity.module.main.service;

import android.graphics.Rect;

public class UiUtil {
    /**
     * volatile makes reassignment of this field visible across threads; changes to the Rect's own
     * fields are not covered by it.
     */
    public static volatile Rect visibleRect = new Rect();
}
