package com.aldemex.activity.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's pull-to-refresh container, used in code and in layouts.
 */
public class ShakeSmartRefreshLayout extends SmartRefreshLayout {

    public ShakeSmartRefreshLayout(Context context) {
        super(context);
    }

    public ShakeSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
