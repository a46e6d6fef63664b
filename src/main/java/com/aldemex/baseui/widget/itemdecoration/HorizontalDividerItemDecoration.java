/*
 * Horizontal-line geometry for vertical lists: the trailing divider sits below each item and the
 * leading one above the first item, both inset by the list padding plus the margins.
 */
package com.aldemex.baseui.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表的横向分割线：画在每一项的下方
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect dividerBounds(RecyclerView parent, View child) {
        // Adding translationY keeps the line with its item while the item animates.
        int top = child.getBottom() + (int) child.getTranslationY();
        return new Rect(parent.getPaddingLeft() + marginStart, top, parent.getWidth() - parent.getPaddingRight() - marginEnd, top + size);
    }

    @Override
    protected Rect leadingBounds(RecyclerView parent, View child) {
        int bottom = child.getTop() + (int) child.getTranslationY();
        // Ends at the item's top edge, inside the top offset that setOffsets reserves.
        return new Rect(parent.getPaddingLeft() + marginStart, bottom - size, parent.getWidth() - parent.getPaddingRight() - marginEnd, bottom);
    }

    @Override
    protected void setOffsets(Rect outRect, int after, int before) {
        // Leading space goes on top and trailing space on the bottom; left and right stay 0.
        outRect.set(0, before, 0, after);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
