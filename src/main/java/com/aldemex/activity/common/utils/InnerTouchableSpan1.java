/*
 * A touchable span with all four colors 0 that runs its public listener on click and does nothing
 * while listener is null.
 */
package com.aldemex.activity.common.utils;

import android.view.View;

import com.qmuiteam.qmui.span.QMUITouchableSpan;

class InnerTouchableSpan1 extends QMUITouchableSpan {
    public View.OnClickListener listener;
    @Override
    public void onSpanClick(View widget) {
        if(listener != null){
            listener.onClick(widget);
        }
    }
    protected InnerTouchableSpan1() { super(0, 0,0,0); }
}
