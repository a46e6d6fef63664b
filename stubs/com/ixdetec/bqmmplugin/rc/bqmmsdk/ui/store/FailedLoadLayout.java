package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the BQMM emoji SDK's load-failed layout (vendor SDK, not served): a line and a retry button. */
public class FailedLoadLayout extends LinearLayout {

    public Button retryButton;

    public FailedLoadLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        TextView text = new TextView(context);
        text.setText("加载失败");
        addView(text);
        retryButton = new Button(context);
        retryButton.setText("重试");
        addView(retryButton);
    }
}
