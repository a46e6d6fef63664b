/*
 * A ConstraintLayout whose background is a QMUI round button drawable built from its own XML
 * attributes.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.aldemex.activity.R;

public class QMUIRoundConstraintLayout extends ConstraintLayout {

    public QMUIRoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(context, attrs, R.attr.QMUIButtonStyle);
    }

    private void initBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        // The drawable is read with a default style of 0, and the view's existing padding is kept
        // when the background is replaced.
        QMUIViewHelper.setBackgroundKeepingPadding(this, QMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0));
    }

}
