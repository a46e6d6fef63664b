/*
 * Factory for common list decorations. Nearly every method ends in LinearDivider, which builds a
 * horizontal and a vertical FlexibleDividerDecoration with the same color, size and visibility
 * settings, then delegates on each call to the one matching the RecyclerView's layout manager.
 * Colored variants resolve a color resource; gap variants use a transparent color, so only the
 * reserved space shows. Sizes are converted from dp to pixels, except through sizePx, which also
 * accepts dimen resource ids. gridDecoration alone skips LinearDivider and pads every cell evenly.
 */
package com.aldemex.baseui.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldemex.activity.R;

/**
 * 常用的列表分割线。尺寸参数为 dp（也可传 dimen 资源），颜色参数为颜色资源。
 * 分割线的方向随列表方向：纵向列表画在项的下方，横向列表画在项的右侧；负的尺寸让相邻项重叠。
 */
public class ItemDecorationUtil {

    /** 默认分割线：divide_color、divide_height，最后一项后没有 */
    public static RecyclerView.ItemDecoration createDefaultDivider(Context context) {
        // The size comes from a dimen resource in pixels, so no dp conversion happens here.
        return new LinearDivider(context, ContextCompat.getColor(context, R.color.divide_color),
                context.getResources().getDimensionPixelSize(R.dimen.divide_height), false, false, false, null);
    }

    public static RecyclerView.ItemDecoration createDefaultDecoration(Context context) {
        return createDefaultDivider(context);
    }

    /** 颜色为 colorRes、高 dp 的分割线 */
    public static RecyclerView.ItemDecoration createDivider(Context context, int colorRes, float dp) {
        // Float overload: the value is always taken as dp and rounded to whole pixels.
        return divider(context, colorRes, dp2px(context, dp), false);
    }

    /** size 为 dp 或 dimen 资源 */
    public static RecyclerView.ItemDecoration createDivider(Context context, int colorRes, int size) {
        // Int overload: sizePx decides whether size is a dimen id or a count of dp.
        return divider(context, colorRes, sizePx(context, size), false);
    }

    /** showLast 为 true 时最后一项之后也有分割线 */
    public static RecyclerView.ItemDecoration createDivider(Context context, int colorRes, float dp, boolean showLast) {
        return divider(context, colorRes, dp2px(context, dp), showLast);
    }

    /** 透明的间隔 */
    public static RecyclerView.ItemDecoration createDivider(Context context, int dp) {
        // This two-argument int form gives a transparent gap of dp, not a colored line.
        return space(context, dp);
    }

    /** 默认分割线，可在第一项之前、最后一项之后也画 */
    public static RecyclerView.ItemDecoration createDivider(Context context, boolean startVisible, boolean endVisible) {
        return new LinearDivider(context, ContextCompat.getColor(context, R.color.divide_color),
                context.getResources().getDimensionPixelSize(R.dimen.divide_height), false, startVisible, endVisible, null);
    }

    /**
     * This and most factories below are aliases: int-dp forms go to space and give transparent
     * gaps, colorRes forms go to createDivider and give colored lines, whatever the method name
     * says.
     */
    public static RecyclerView.ItemDecoration createDividerWithFlag(Context context, int colorRes, float dp, boolean showLast) {
        return createDivider(context, colorRes, dp, showLast);
    }

    public static RecyclerView.ItemDecoration createLinearDivider(Context context, int colorRes, int dimenRes, boolean showLast) {
        return divider(context, colorRes, sizePx(context, dimenRes), showLast);
    }

    public static RecyclerView.ItemDecoration createColorDivider(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration createColorDecoration(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration createDecoration(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration createDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration createDividerDecoration(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration getDivider(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration getDividerDecoration(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration getDividerDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration createSpaceDecoration(Context context, int colorRes, float dp) {
        return createDivider(context, colorRes, dp);
    }

    public static RecyclerView.ItemDecoration createSpaceDecoration(Context context, int colorRes, int size) {
        // Despite the name, a colorRes here gives a colored line, exactly as createDivider does.
        return createDivider(context, colorRes, size);
    }

    public static RecyclerView.ItemDecoration createSpaceDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration createSpacingDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration getSpaceDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration createItemDecoration(Context context, int dp) {
        return space(context, dp);
    }

    public static RecyclerView.ItemDecoration getItemDecoration(Context context, int dp) {
        return space(context, dp);
    }

    /** 透明间隔，可在第一项之前、最后一项之后也留出 */
    public static RecyclerView.ItemDecoration createItemDecoration(Context context, int dp, boolean startVisible, boolean endVisible) {
        // A transparent gap with the leading and trailing options; endVisible also turns on the
        // gap after the last item.
        return new LinearDivider(context, Color.TRANSPARENT, dp2px(context, dp), false, startVisible, endVisible, null);
    }

    public static RecyclerView.ItemDecoration createHorizontalDecoration(Context context, int colorRes, int size) {
        return createDivider(context, colorRes, size);
    }

    public static RecyclerView.ItemDecoration createHorizontalDivider(Context context, int colorRes, int size) {
        return createDivider(context, colorRes, size);
    }

    /**
     * Same result as createHorizontalDivider; the line direction comes from the list's layout
     * manager, not from which method is called.
     */
    public static RecyclerView.ItemDecoration createVerticalDivider(Context context, int colorRes, int size) {
        return createDivider(context, colorRes, size);
    }

    public static RecyclerView.ItemDecoration horizontalDivider(Context context, int colorRes, int size) {
        return createDivider(context, colorRes, size);
    }

    /** 透明间隔，前 offset 项（例如列表头）之后没有 */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithVisibilityProvider(Context context, int dp, final int offset) {
        // showLast stays false, and the provider hides the gap for every position before offset.
        return new LinearDivider(context, Color.TRANSPARENT, dp2px(context, dp), false, false, false,
                new FlexibleDividerDecoration.VisibilityProvider() {
                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        // With offset 1, position 0 (for example a header) gets no gap and
                        // position 1 onward does; the last item still gets none.
                        return position < offset;
                    }
                });
    }

    /** 网格：每格四周留出一半间隔（8dp） */
    public static RecyclerView.ItemDecoration gridDecoration(Context context) {
        // Half of an 8 dp gap: two neighbouring cells each add 4 dp, giving 8 dp between them,
        // while the outer edges get only 4 dp.
        final int half = dp2px(context, 4);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every item gets the same offset on all four sides, and nothing is drawn.
                outRect.set(half, half, half, half);
            }
        };
    }

    private static RecyclerView.ItemDecoration divider(Context context, int colorRes, int px, boolean showLast) {
        // A colored line with no leading divider; showLast controls the line after the last item.
        return new LinearDivider(context, ContextCompat.getColor(context, colorRes), px, showLast, false, false, null);
    }

    private static RecyclerView.ItemDecoration space(Context context, int dp) {
        return new LinearDivider(context, Color.TRANSPARENT, dp2px(context, dp), false, false, false, null);
    }

    private static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel; for example, 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dimen 资源取其像素值，其余按 dp 换算 */
    private static int sizePx(Context context, int size) {
        // An Android resource id has a nonzero top byte, while a plain dp count such as 8 shifts
        // to 0 and is converted as dp; the id must also be of type dimen, otherwise the value is
        // still treated as dp.
        if ((size >>> 24) != 0 && "dimen".equals(resourceType(context, size))) {
            return context.getResources().getDimensionPixelSize(size);
        }
        return dp2px(context, size);
    }

    private static String resourceType(Context context, int id) {
        try {
            // An unknown id throws; returning null makes the caller treat the value as dp.
            return context.getResources().getResourceTypeName(id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 随列表方向选择横向或竖向分割线
     */
    private static class LinearDivider extends RecyclerView.ItemDecoration {
        /**
         * Used whenever the list is not a plain horizontal LinearLayoutManager.
         */
        private final HorizontalDividerItemDecoration rows;
        private final VerticalDividerItemDecoration columns;

        LinearDivider(Context context, int color, int size, boolean showLast, boolean startVisible, boolean endVisible,
                      FlexibleDividerDecoration.VisibilityProvider provider) {
            // Both orientations get identical settings, so switching the layout manager keeps the
            // same look.
            HorizontalDividerItemDecoration.Builder hb = new HorizontalDividerItemDecoration.Builder(context)
                    .color(color).size(size).setStartVisible(startVisible).setEndVisible(endVisible).visibilityProvider(provider);
            VerticalDividerItemDecoration.Builder vb = new VerticalDividerItemDecoration.Builder(context)
                    .color(color).size(size).setStartVisible(startVisible).setEndVisible(endVisible).visibilityProvider(provider);
            if (showLast) {
                hb.showLastDivider();
                vb.showLastDivider();
            }
            // Both are built once here; each call then only chooses between them.
            rows = hb.build();
            columns = vb.build();
        }

        private RecyclerView.ItemDecoration forParent(RecyclerView parent) {
            RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly; grids,
            // other layout managers and a missing one all get the horizontal-line decoration.
            boolean horizontal = lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
            return horizontal ? columns : rows;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The choice is made on each call, so the decoration follows an orientation change
            // without being re-added.
            forParent(parent).getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            forParent(parent).onDraw(c, parent, state);
        }
    }
}
