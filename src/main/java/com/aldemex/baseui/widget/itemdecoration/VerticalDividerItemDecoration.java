/*
 * Supplies the divider geometry for items laid side by side: the superclass asks for the rectangle
 * after an item, the one before it, and where its two offsets go, and each answer is a horizontal
 * position spanning the list's padded height less marginStart and marginEnd.
 */
package com.aldemex.baseui.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表的竖向分割线：画在每一项的右侧；负的粗细让相邻项重叠
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected Rect dividerBounds(RecyclerView parent, View child) {
        // The translation keeps the divider moving with an animating item; e.g. right 300,
        // translation 0 and size 2 give a divider from x 300 to 302.
        int left = child.getRight() + (int) child.getTranslationX();
        return new Rect(left, parent.getPaddingTop() + marginStart, left + size, parent.getHeight() - parent.getPaddingBottom() - marginEnd);
    }

    @Override
    protected Rect leadingBounds(RecyclerView parent, View child) {
        int right = child.getLeft() + (int) child.getTranslationX();
        return new Rect(right - size, parent.getPaddingTop() + marginStart, right, parent.getHeight() - parent.getPaddingBottom() - marginEnd);
    }

    @Override
    protected void setOffsets(Rect outRect, int after, int before) {
        // Offsets apply on the x axis only: before becomes the left inset and after the right.
        outRect.set(before, 0, after, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
