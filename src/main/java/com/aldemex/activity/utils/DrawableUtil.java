/*
 * Builds rounded-rectangle GradientDrawables and pressed-state StateListDrawables for view
 * backgrounds. Radius and stroke width arguments are in dp and are converted with
 * DisplayUtil.dpToPx. Colors are resource ids resolved through ContextCompat, except in
 * roundedSolidDrawable, which takes a color value. Each radii array holds x/y pairs in the order
 * top-left, top-right, bottom-right, bottom-left.
 */
package com.aldemex.activity.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.aldemex.libvanke.util.DisplayUtil;

public class DrawableUtil {

    // 上部圆角，底部直角
    public static Drawable topRoundedDrawable(Context context, @ColorRes int colorId, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, colorId));

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        // The first two pairs are the top corners, e.g. radius 8 at density 2 gives 16px there and
        // 0 on both bottom corners.
        gradientDrawable.setCornerRadii(new float[]{
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                0F, 0F,
                0F, 0F
        });

        return gradientDrawable;
    }

    //底部圆角，上部直角
    public static Drawable bottomRoundedDrawable(Context context, @ColorRes int colorId, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, colorId));

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        // Only the last two pairs, bottom-right and bottom-left, are non-zero.
        gradientDrawable.setCornerRadii(new float[]{
                0F, 0F,
                0F, 0F,
                radiusValue, radiusValue,
                radiusValue, radiusValue,
        });

        return gradientDrawable;
    }

    // 四周圆角
    public static Drawable roundedDrawable(Context context, @ColorRes int colorId, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, colorId));

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        // All eight entries are equal, so every corner gets the same circular radius.
        float[] radii = new float[]{
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue
        };
        gradientDrawable.setCornerRadii(radii);

        return gradientDrawable;
    }

    /**
     * 圆角drawable
     */
    public static Drawable roundedSolidDrawable(Context context, int colorId, int radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The value goes straight to setColor as an ARGB color, so a resource id must be resolved
        // by the caller first.
        gradientDrawable.setColor(colorId);

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        float[] radii = new float[]{
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue
        };
        gradientDrawable.setCornerRadii(radii);

        return gradientDrawable;
    }

    /**
     * Fully rounded fill plus an outline; the stroke width is a float in dp and goes through
     * dpToPx like the radius.
     */
    public static Drawable roundedStrokeDrawable(Context context, @ColorRes int solidColorId,
                                                 int radius, @ColorRes int strokeColorId, float strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, solidColorId));

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        float[] radii = new float[]{
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                radiusValue, radiusValue
        };
        gradientDrawable.setCornerRadii(radii);
        // The stroke follows the same rounded outline set just above, in the stroke color resolved
        // from its resource id.
        gradientDrawable.setStroke(DisplayUtil.dpToPx(context, strokeWidth), ContextCompat.getColor(context, strokeColorId));

        return gradientDrawable;

    }

    /**
     * Same as roundedStrokeDrawable, except only the top-left and top-right corners are rounded.
     */
    public static Drawable topRoundedStrokeDrawable(Context context, @ColorRes int solidColorId,
                                                 int radius, @ColorRes int strokeColorId, float strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, solidColorId));

        int radiusValue = DisplayUtil.dpToPx(context, radius);
        float[] radii = new float[]{
                radiusValue, radiusValue,
                radiusValue, radiusValue,
                0, 0,
                0, 0
        };
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setStroke(DisplayUtil.dpToPx(context, strokeWidth), ContextCompat.getColor(context, strokeColorId));

        return gradientDrawable;

    }
    /**
     * 创建一个带按下的drawable
     *
     * @param plainId 默认背景的drawable.-1的话表示无色，可用于透明背景 android.R.color.transparent
     * @param pressedId 按下时背景的drawable.-1的话表示无色，可用于透明背景 android.R.color.transparent
     */
    public static StateListDrawable createStateListDrawable(Context context, @DrawableRes int plainId, @DrawableRes int pressedId) {
        // A StateListDrawable uses the first state set that matches, so pressed entries must come
        // before the enabled entry and the empty catch-all. Otherwise a pressed, enabled view
        // would match plain first.
        StateListDrawable stateListDrawable = new StateListDrawable();
        // -1 maps to a null drawable, so that state draws nothing.
        Drawable plainDrawable = plainId == -1 ? null : context.getResources().getDrawable(plainId);
        Drawable pressedDrawable = pressedId == -1 ? null : context.getResources().getDrawable(pressedId);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed,android.R.attr.state_enabled}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, plainDrawable);
        stateListDrawable.addState(new int[]{}, plainDrawable);
        return stateListDrawable;
    }

    /**
     * 创建一个带按下的drawable，可用于各种背景，比如带边框或圆角的背景的按压效果
     *
     * @param plainDrawable 默认时的背景
     * @param pressedDrawable 按下时的背景
     */
    public static StateListDrawable createPressedSelector(Drawable plainDrawable, Drawable pressedDrawable) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        // Unlike createStateListDrawable, a selected view also shows the pressed drawable, because
        // this entry comes before the enabled one.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, plainDrawable);
        stateListDrawable.addState(new int[]{}, plainDrawable);
        return stateListDrawable;
    }

}
