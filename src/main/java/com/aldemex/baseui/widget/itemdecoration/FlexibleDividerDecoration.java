/*
 * Base for list dividers: a Builder collects settings, the constructor freezes them into final
 * fields, and subclasses supply only the geometry through dividerBounds, leadingBounds and
 * setOffsets. getItemOffsets reserves space and onDraw paints into it, and both consult
 * hasDividerAfter, so the reserved space and the painted line agree for each position. The leading
 * divider applies only to adapter position 0.
 */
package com.aldemex.baseui.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的分割线：颜色、粗细、两端缩进，可选最后一项之后、第一项之前的分割线，
 * 以及按位置隐藏。子类决定分割线在项的下方还是右侧。
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * 返回 true 时该位置之后不画分割线
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final int color;
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    protected final boolean showLastDivider;
    protected final boolean startVisible;
    protected final boolean endVisible;
    /**
     * Optional; when it is null, every position that passes the last-item rule gets a divider.
     */
    protected final VisibilityProvider visibilityProvider;
    /**
     * Its color is fixed once in the constructor and reused for every draw.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder<?> builder) {
        color = builder.color;
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
        // Asking for a divider after the last item implies showLastDivider, so endVisible and
        // showLastDivider act the same for the trailing divider.
        showLastDivider = builder.showLastDivider || builder.endVisible;
        startVisible = builder.startVisible;
        endVisible = builder.endVisible;
        visibilityProvider = builder.visibilityProvider;
        paint.setColor(color);
    }

    /** 画在 child 之后（下方或右侧）的分割线区域 */
    protected abstract Rect dividerBounds(RecyclerView parent, View child);

    /** 画在 child 之前（上方或左侧）的分割线区域 */
    protected abstract Rect leadingBounds(RecyclerView parent, View child);

    /** 把 child 之后与之前的分割线空间写入 outRect */
    protected abstract void setOffsets(Rect outRect, int after, int before);

    private boolean hasDividerAfter(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Without an adapter the count is 0, so every position counts as last and gets a divider
        // only when showLastDivider is set.
        int count = adapter != null ? adapter.getItemCount() : 0;
        // A view whose adapter position is unknown reports NO_POSITION and gets neither space nor
        // a line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // With 5 items, position 4 is last and gets nothing unless showLastDivider is set;
        // position 3 moves on to the provider check.
        if (position >= count - 1 && !showLastDivider) {
            return false;
        }
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int after = hasDividerAfter(position, parent) ? size : 0;
        // Only the first adapter item can carry the leading divider, and only when startVisible is
        // set.
        int before = position == 0 && startVisible ? size : 0;
        setOffsets(outRect, after, before);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A zero or negative size draws nothing, but getItemOffsets still applies it, so a
        // negative size pulls neighbours together with no line.
        if (size <= 0) {
            return;
        }
        // Visits only the attached children; onDraw paints beneath the item views, into the space
        // the offsets reserved.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDividerAfter(position, parent)) {
                c.drawRect(dividerBounds(parent, child), paint);
            }
            if (position == 0 && startVisible) {
                c.drawRect(leadingBounds(parent, child), paint);
            }
        }
    }

    /**
     * The unchecked casts return the concrete builder type, so chained calls keep subclass methods
     * such as build().
     */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color;
        /**
         * Default thickness is 2 pixels, not dp.
         */
        private int size = 2;
        private int marginStart;
        private int marginEnd;
        private boolean showLastDivider;
        private boolean startVisible;
        private boolean endVisible;
        private VisibilityProvider visibilityProvider;

        protected Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            // Uses the Builder's context to read the dimension in whole pixels.
            this.size = context.getResources().getDimensionPixelSize(sizeResId);
            return (T) this;
        }

        public T margin(int start, int end) {
            this.marginStart = start;
            this.marginEnd = end;
            return (T) this;
        }

        public T showLastDivider() {
            this.showLastDivider = true;
            return (T) this;
        }

        /** 是否在第一项之前也画分割线 */
        public T setStartVisible(boolean visible) {
            this.startVisible = visible;
            return (T) this;
        }

        /** 是否在最后一项之后也画分割线 */
        public T setEndVisible(boolean visible) {
            this.endVisible = visible;
            return (T) this;
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
