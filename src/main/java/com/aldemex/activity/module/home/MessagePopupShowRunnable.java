/*
 * Runnable that writes count into the popup's label and shows the popup anchored to anchorView's
 * window; all three fields must be set before run.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;

import com.aldemex.libvanke.util.DisplayUtil;

class MessagePopupShowRunnable implements Runnable {
    View anchorView;
    MessagePopup popup;
    int count;

    @Override
    @RequiresApi
    public void run() {
        // Counts over 999 are capped, so 1500 shows as "999+" and 42 as "42", each followed by the
        // fixed suffix.
        popup.messageCountView.setText((count > 999 ? "999+" : String.valueOf(count)) + "条聊天消息");
        int y = DisplayUtil.dip2px(anchorView.getContext(), 112f);
        // With BOTTOM gravity the y offset is measured up from the bottom edge, so the popup sits
        // 112dp above it, centred horizontally.
        popup.popupWindow.showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, y);
    }
}
