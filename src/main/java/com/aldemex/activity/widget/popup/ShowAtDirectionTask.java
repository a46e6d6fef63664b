/*
 * Runnable that dismisses the popup and reshows it beside the stored view, using the stored
 * direction and dp offset, so the reshow can be posted to run later.
 */
package com.aldemex.activity.widget.popup;

import android.view.View;

/**
 * 展示在上下左右
 *
 */
class ShowAtDirectionTask implements Runnable {

    View view;
    ContextPopup.Direction direction;
    /** offset between view and popupWindows (dp) */
    int offset;
    ContextPopup popup;

    @Override
    public void run() {
        popup.dismiss();
        popup.showAtDirection(view, direction, offset);
    }

}
