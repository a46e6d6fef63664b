/*
 * Subclass of the SmartRefresh library layout, with the same simple name. Each of its three
 * constructors turns on nested scrolling after the superclass constructor has run.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

public class SmartRefreshLayout extends com.scwang.smartrefresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
        enableNestedScrolling();
    }


    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableNestedScrolling();

    }


    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableNestedScrolling();
    }

    /**
     * This runs last in each constructor, so it applies after whatever the superclass constructor
     * has set up.
     */
    private void enableNestedScrolling() {
        this.setNestedScrollingEnabled(true);
    }

}
