/*
 * A GridView that swaps its height constraint for AT_MOST with Integer.MAX_VALUE >> 2, a size that
 * fits a MeasureSpec, so it measures every row and takes its full content height.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ScrollGridView extends GridView {
    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        int heightSpec;
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,heightSpec);
    }
}
