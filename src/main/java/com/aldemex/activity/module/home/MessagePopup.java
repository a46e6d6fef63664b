/*
 * Pairs a popup window with the label that shows its message count; the helper runnables and click
 * listeners work through it.
 */
package com.aldemex.activity.module.home;

import android.widget.PopupWindow;
import android.widget.TextView;

public class MessagePopup {
    PopupWindow popupWindow;
    TextView messageCountView;

    public void dismiss() {
        popupWindow.dismiss();
    }
}
