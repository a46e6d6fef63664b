/*
 * Wraps a full-width PopupWindow, 44 dp tall, whose single title text is set on each show and
 * which drops down below a given anchor view.
 */
package com.aldemex.activity.module.property.access;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class NoticePopup {
    public TextView titleTv;
    public PopupWindow popupWindow;

    public NoticePopup(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.notice_popup_layout, null);
        // The empty listener makes the content view clickable, so it consumes taps on the banner.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        int height = DisplayUtil.dpToPx(activity, 44.0F);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Repeated calls while the popup is showing only update the text; it is not re-anchored to the
     * new view.
     */
    public void show(View withView, String title) {
        titleTv.setText(title);
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(withView);
        }
    }

}
