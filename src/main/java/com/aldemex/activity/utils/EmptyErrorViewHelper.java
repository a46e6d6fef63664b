/*
 * A LinearLayout that inflates common_empty_error_layout into itself and sets up its message,
 * schedule text, icon and reload button in the constructor. Each part is shown only when its input
 * is present: empty strings and an icon id of 0 set the view to GONE. The views are public fields,
 * so callers can change them after construction.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.StrUtil;

public class EmptyErrorViewHelper extends LinearLayout {

    public TextView messageText;
    public Button refreshButton;
    public ImageView messageIcon;
    public TextView scheduleInfoText;

    public EmptyErrorViewHelper(Context context, String messageString, String scheduleInfo, int iconId, OnClickListener listener, String reloadString) {
        super(context);
        initViews(context, messageString, scheduleInfo, iconId, listener, reloadString);
    }

    private void initViews(Context context, String messageString, String scheduleInfo, int iconId, OnClickListener listener, String reloadString) {
        // attachToRoot true makes the layout's children children of this view, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.common_empty_error_layout, this, true);
        messageIcon = (ImageView) findViewById(R.id.message_icon);
        messageText = (TextView) findViewById(R.id.message_tv);
        scheduleInfoText = (TextView) findViewById(R.id.schedule_info_tv);
        refreshButton = (Button) findViewById(R.id.refresh_btn);

        if (StrUtil.isEmpty(messageString)) {
            messageText.setVisibility(GONE);
        } else {
            messageText.setVisibility(VISIBLE);
            messageText.setText(messageString);
        }

        if (StrUtil.isEmpty(scheduleInfo)) {
            scheduleInfoText.setVisibility(GONE);
        } else {
            scheduleInfoText.setVisibility(VISIBLE);
            scheduleInfoText.setText(scheduleInfo);
        }

        // 0 stands for no icon, since valid resource ids are non-zero.
        if (iconId == 0) {
            messageIcon.setVisibility(GONE);
        } else {
            messageIcon.setVisibility(VISIBLE);
            messageIcon.setImageResource(iconId);
        }

        if (listener != null) {
            // The listener is attached whenever it is non-null, even if the button is then hidden
            // for lack of reload text.
            refreshButton.setOnClickListener(listener);
        }

        // The reload text alone decides whether the button shows; its label is the given string.
        if (StrUtil.isEmpty(reloadString)) {
            refreshButton.setVisibility(GONE);
        } else {
            refreshButton.setVisibility(VISIBLE);
            refreshButton.setText(reloadString);
        }
    }
}
