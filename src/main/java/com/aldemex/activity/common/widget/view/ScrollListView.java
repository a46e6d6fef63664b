package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list that shows all its rows inside a scrolling parent, under the name the module's layouts
 * and screens use; it is the widget.view one.
 */
public class ScrollListView extends com.aldemex.activity.widget.view.ScrollListView {
    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
