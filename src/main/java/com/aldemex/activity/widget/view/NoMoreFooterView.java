/*
 * A horizontal, centered row built from no_more_footer_view, with 10 dp of padding above and
 * below.
 */
package com.aldemex.activity.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * 没有更多的数据页脚
 */

public class NoMoreFooterView extends LinearLayout {

    public NoMoreFooterView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // dip2px turns 10 dp into pixels for this screen's density, since setPadding takes pixels.
        int padding = DisplayUtil.dip2px(getContext(), 10);
        setPadding(0, padding, 0, padding);
        // Inflating with this as root attaches the layout's views as children of this row.
        LayoutInflater.from(getContext()).inflate(R.layout.no_more_footer_view, this);
    }
}
