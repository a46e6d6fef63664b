/*
 * Static factories that build RecyclerView item decorations, either by configuring a
 * HorizontalDividerItemDecoration or VerticalDividerItemDecoration builder or by creating a
 * GridDividerItemDecoration directly. Colors come from color resources resolved through
 * ContextCompat. Sizes come either from dimension resources, which the builder resolves, or from
 * dp values converted to pixels with DisplayUtil.dp2px. Each call builds a new decoration
 * instance.
 */
package com.aldemex.activity.common.widget.itemdecoration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.aldemex.activity.R;
import com.aldemex.libvanke.util.DisplayUtil;

public class ItemDecorationUtil {

    /**
     * Default horizontal divider: the shared divide_color and divide_height resources, with no
     * visibility, margin or last-divider options set.
     */
    public static RecyclerView.ItemDecoration createDefaultHorizontalDivider (Context context){
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .build();
    }


    /**
     * Same color and thickness as the default divider, with the start and end visibility flags
     * passed straight to the builder.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithFlags (Context context, boolean startVisibility, boolean endVisibility){
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .setStartVisible(startVisibility)
                .setEndVisible(endVisibility)
                .build();
    }


    /**
     * dpSize is converted to pixels before it is used as the thickness, and a divider is also
     * requested after the last item.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithDpSize(Context context, int colorResourceId, float dpSize){
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, colorResourceId))
                .size(DisplayUtil.dp2px(context, dpSize))
                .showLastDivider()
                .build();

    }

    /**
     * Same as the dp-sized variant, with the start visibility flag added.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithDpSizeAndFlag(Context context, int colorResourceId, float dpSize, boolean startVisibility){
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, colorResourceId))
                .size(DisplayUtil.dp2px(context, dpSize))
                .showLastDivider()
                .setStartVisible(startVisibility)
                .build();

    }

    /**
     * Color from colorResourceId and thickness from the dimension resource dimRes; unlike the dp
     * variants, no divider after the last item is requested.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithColor(Context context, int colorResourceId, int dimRes){
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, colorResourceId))
                .sizeResId(dimRes)
                .build();

    }

    /**
     * Same as the color-and-dimension variant, with the start visibility flag added.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithColorAndFlag(Context context, int colorResourceId, int dimRes, boolean startVisibility){
        return new HorizontalDividerItemDecoration.Builder(context)
                .setStartVisible(startVisibility)
                .color(ContextCompat.getColor(context, colorResourceId))
                .sizeResId(dimRes)
                .build();

    }


    /**
     * Vertical divider whose width is widthDp converted to pixels. No margin provider is set, so
     * the builder's default zero top and bottom margins apply and the line spans the parent's
     * padded height.
     */
    public static RecyclerView.ItemDecoration createVerticalDivider(Context context, int colorResourceId, int widthDp){
        return new VerticalDividerItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, colorResourceId))
                .size(DisplayUtil.dp2px(context, widthDp))
                .build();

    }

    /**
     * One drawable, bg_grid_itemdecoration, is used for both the horizontal and the vertical grid
     * lines.
     */
    public static RecyclerView.ItemDecoration createGridDivider(Context context){
        final GridDividerItemDecoration decoration = new GridDividerItemDecoration(context, 1);
        Drawable gridDivider = ContextCompat.getDrawable(context, R.drawable.bg_grid_itemdecoration);
        decoration.setHorizontalDivider(gridDivider);
        decoration.setVerticalDivider(gridDivider);
        return decoration;
    }

    /**
     * The first margin argument is leftInset converted from dp to pixels, and the second is fixed
     * at 0.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithInset(Context context, int leftInset){
        return new HorizontalDividerItemDecoration.Builder(context).color(ContextCompat.getColor(context, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .margin(DisplayUtil.dp2px(context, leftInset), 0)
                .build();
    }


    /**
     * Hides the divider at a single adapter position. For example, with mPosition 3 the provider
     * returns true only for position 3, so every other position keeps its divider. mPosition is
     * final so that the anonymous provider can capture it.
     */
    public static RecyclerView.ItemDecoration createHorizontalDividerWithVisibilityProvider(Context context, int leftInset, final int mPosition){
        return new HorizontalDividerItemDecoration.Builder(context)
                .visibilityProvider(new FlexibleDividerDecoration.VisibilityProvider(){

                    @Override
                    public boolean shouldHideDivider(int position, RecyclerView parent) {
                        return position == mPosition;
                    }
                })
                .color(ContextCompat.getColor(context, R.color.divide_color))
                .sizeResId(R.dimen.divide_height)
                .margin(DisplayUtil.dp2px(context, leftInset), 0)
                .build();
    }



}
