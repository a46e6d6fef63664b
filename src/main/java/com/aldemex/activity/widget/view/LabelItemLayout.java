/*
 * Shows one horizontal row that pairs a label text with a value text, inflated from a layout
 * resource. Every constructor runs initView, so setLabelValue works however the view is created.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldemex.activity.R;

/**
 * 环信客服-标签Item
 */
public class LabelItemLayout extends LinearLayout {

    private TextView labelView, valueView;

    public LabelItemLayout(Context context) {
        super(context);
        initView(context);
    }

    public LabelItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LabelItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.label_item_layout, this);

        labelView = (TextView) findViewById(R.id.label_tv);
        valueView = (TextView) findViewById(R.id.value_tv);
    }

    /**
     * Both texts are overwritten on every call.
     */
    public void setLabelValue(String label, String value) {
        labelView.setText(label);
        valueView.setText(value);
    }

}
