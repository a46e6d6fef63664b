/*
 * Adds text buttons to a Toolbar and keeps them in a list in the order they were added, so later
 * calls can switch a button's visibility or enabled state by that index.
 */
package com.aldemex.baseui.widget.toolbar;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 在 Toolbar 右侧加文字按钮；按加入的顺序以下标访问
 */
public class OneTextToolbar {

    private final Toolbar toolbar;
    private final CollapsingToolbarLayout collapsingToolbarLayout;
    private final List<TextView> items = new ArrayList<>();

    public OneTextToolbar(Toolbar toolbar, CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = toolbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
    }

    /**
     * 在右侧加一个文字按钮
     */
    public TextView setTextAction(CharSequence text, View.OnClickListener listener) {
        TextView tv = new TextView(toolbar.getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels with the screen density; e.g. density 3 gives 48 px on each
        // side.
        int padding = (int) (16 * toolbar.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, 0, padding, 0);
        tv.setOnClickListener(listener);
        // Full toolbar height makes the whole bar height tappable, and END gravity puts the button
        // at the right.
        Toolbar.LayoutParams lp = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        toolbar.addView(tv, lp);
        // Buttons are never removed from the list, so a button's index stays the same for as long
        // as this object lives.
        items.add(tv);
        return tv;
    }

    /**
     * Same as setTextAction, so the button joins the same index list.
     */
    public TextView setRightText(CharSequence text, View.OnClickListener listener) {
        return setTextAction(text, listener);
    }

    /**
     * Same as setTextAction.
     */
    public TextView setRightButton(CharSequence text, View.OnClickListener listener) {
        return setTextAction(text, listener);
    }

    public void setTextVisibility(int index, boolean visible) {
        // An index outside the list is ignored; GONE also frees the button's space so the other
        // buttons shift.
        if (index >= 0 && index < items.size()) {
            items.get(index).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 不可用时按钮变淡且不响应点击
     */
    public void setItemEnabled(int index, boolean enabled) {
        if (index >= 0 && index < items.size()) {
            TextView tv = items.get(index);
            tv.setEnabled(enabled);
            // Fades to 40% opacity while disabled so the state is visible; the alpha is reset to
            // full when enabled again.
            tv.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void setButtonEnabled(int index, boolean enabled) {
        // Same as setItemEnabled.
        setItemEnabled(index, enabled);
    }

}
