/*
 * A same-named subclass that adds nothing, so layouts and code that use this package's class get
 * the common refresh layout; each constructor passes its arguments straight to the parent.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older screens' name of the app's refresh layout (common.widget.view.SmartRefreshLayout).
 */
public class SmartRefreshLayout extends com.aldemex.activity.common.widget.view.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
