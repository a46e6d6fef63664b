/*
 * An ExpandableListView that measures itself to the full height of its rows instead of a bounded,
 * scrolling height.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class ScrollExpandableListView extends ExpandableListView {
    public ScrollExpandableListView(Context context) {
        super(context);
    }

    public ScrollExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        int heightSpec;
        // A MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is a size
        // that fits; with AT_MOST the list measures every row up to that bound.
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,heightSpec);
    }
}
