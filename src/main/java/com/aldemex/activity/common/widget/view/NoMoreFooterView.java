/*
 * A footer row that centres the content of no_more_footer_view, with 10 dp of padding above and
 * below.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class NoMoreFooterView extends LinearLayout {
    public NoMoreFooterView(Context context) {
        super(context);
        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The padding is converted from dp, so it keeps the same physical size across screen
        // densities.
        int padding = DisplayUtil.dp2px(getContext(), 10f);
        setPadding(0, padding, 0, padding);

        // Inflated straight into this layout, so the inflated content becomes its child.
        LayoutInflater.from(getContext()).inflate(R.layout.no_more_footer_view, this);
    }
}
