/*
 * A text view styled as a section heading: at least 52 dp tall, 14 sp text in a fixed colour, laid
 * against the bottom edge.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class CustomHeadTv extends AppCompatTextView {
    public CustomHeadTv(Context context) {
        super(context);
        applyStyle(context);
    }

    public final void applyStyle(Context context) {
        setMinHeight(DisplayUtil.dp2px(52.0F));
        int h = DisplayUtil.dp2px(20.0F);
        int v = DisplayUtil.dp2px(8.0F);
        // 20 dp on each side, nothing on top and 8 dp at the bottom; with bottom gravity, the text
        // sits just above the lower edge.
        setPadding(h, 0, h, v);
        setGravity(Gravity.BOTTOM);
        setTextSize(14);
        setTextColor(ContextCompat.getColor(context, R.color.V4_F2));
    }
}
