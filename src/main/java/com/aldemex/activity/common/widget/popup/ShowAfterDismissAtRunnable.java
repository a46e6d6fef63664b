/*
 * Holds a ContextPopup, target view, direction and offset. When run, it dismisses the popup, then
 * re-shows it beside the view, so all four fields must be assigned before it is posted.
 */
package com.aldemex.activity.common.widget.popup;

import android.view.View;

class ShowAfterDismissAtRunnable implements Runnable {

    public ContextPopup popup;
    public View view;
    public ContextPopup.Direction direction;
    public int offset;

    @Override
    public void run() {
        popup.dismiss();
        ContextPopup.showAfterDismissAt(popup, view, direction, offset);
    }
}
