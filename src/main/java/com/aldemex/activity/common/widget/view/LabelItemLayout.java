/*
 * A horizontal row that pairs a label text with a value text from an inflated layout; both
 * constructors run init, so setLabelValue can write to the views.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldemex.activity.R;

public class LabelItemLayout extends LinearLayout {

    public TextView labelView;
    public TextView valueView;

    public LabelItemLayout(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        // Orientation is set before inflating, so the inflated children lay out side by side.
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.label_item_layout, this);

        labelView = (TextView) findViewById(R.id.label_tv);
        valueView = (TextView) findViewById(R.id.value_tv);
    }

    public LabelItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setLabelValue(String label,String value) {
        labelView.setText(label);
        valueView.setText(value);
    }
}
