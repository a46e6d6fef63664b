// Stand-in for RongCloud IM kit's RongGridView (named from io.rong.imkit.model, as this app imports
// it; RongCloud repository only): a grid that is as tall as all its rows, for use inside a scroll view.
package io.rong.imkit.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class RongGridView extends GridView {
    public RongGridView(Context context) {
        super(context);
    }

    public RongGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
