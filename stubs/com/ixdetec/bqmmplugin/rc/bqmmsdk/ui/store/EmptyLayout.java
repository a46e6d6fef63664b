package com.ixdetec.bqmmplugin.rc.bqmmsdk.ui.store;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the BQMM emoji SDK's loading layout (vendor SDK, not served): shown while a page loads. */
public class EmptyLayout extends LinearLayout {

    public EmptyLayout(Context context) {
        super(context);
        TextView text = new TextView(context);
        text.setText("加载中");
        addView(text);
    }
}
