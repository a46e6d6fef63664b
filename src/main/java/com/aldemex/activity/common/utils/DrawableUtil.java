/*
 * Builds backgrounds in code: GradientDrawable fills with all or some corners rounded and an
 * optional stroke, StateListDrawable selectors that swap images when pressed, and in-place
 * recoloring of the drawable behind a QMUI round button. Sizes passed in dp are turned into pixels
 * with DisplayUtil. Color arguments marked @ColorRes are resource ids resolved through
 * ContextCompat, while the other color arguments are color values used as given.
 */
package com.aldemex.activity.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.aldemex.libvanke.util.DisplayUtil;

/**
 * description:
 * <p>  定制化获取drawable
 */
public class DrawableUtil {
    //顶部两角为圆角的纯色背景
    public static Drawable createTopRoundedDrawable(Context context, @ColorRes int backGroundColor, int topRoundSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, backGroundColor));
        final float rate = DisplayUtil.dpToPx(context, topRoundSize);
        // setCornerRadii takes x and y radii for the top-left, top-right, bottom-right and
        // bottom-left corners in that order, so the first four values round only the top two
        // corners.
        float[] rids = new float[]{rate, rate, rate, rate, 0f, 0f, 0f, 0f};
        drawable.setCornerRadii(rids);
        return drawable;
    }

    public static Drawable createBottomRoundedDrawable(Context context, @ColorRes int backGroundColor, int bottomRoundSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, backGroundColor));
        final float rate = DisplayUtil.dpToPx(context, bottomRoundSize);
        // The last four values cover the bottom-right and bottom-left corners, leaving the top
        // edge square.
        float[] rids = new float[]{0f, 0f, 0f, 0f, rate, rate, rate, rate};
        drawable.setCornerRadii(rids);
        return drawable;
    }

    public static Drawable createRoundedDrawable(Context context, @ColorRes int backGroundColor, int roundSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, backGroundColor));
        final float rate = DisplayUtil.dpToPx(context, roundSize);
        float[] rids = new float[]{rate, rate, rate, rate, rate, rate, rate, rate};
        drawable.setCornerRadii(rids);
        return drawable;
    }

    /**
     * Same as createRoundedDrawable, except that backgroundColor is already a color value, not a
     * resource id.
     */
    public static Drawable createSolidRoundedDrawable(Context context, int backgroundColor, int roundSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(backgroundColor);
        final float rate = DisplayUtil.dpToPx(context, roundSize);
        float[] rids = new float[]{rate, rate, rate, rate, rate, rate, rate, rate};
        drawable.setCornerRadii(rids);
        return drawable;
    }

    /**
     * description:
     *
     * @param context     Context
     * @param backColor   int 填充色
     * @param roundSize   dp单位
     * @param strokeColor int 线条色
     * @param strokeSize  dp 单位
     * @return Drawable
     * <dr>
     * 描述:使用了DisplayUtil工具类
     */
    public static Drawable createStrokedRoundedDrawable(Context context, @ColorRes int backColor, int roundSize, @ColorRes int strokeColor, float strokeSize) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(context, backColor));
        final float rate = DisplayUtil.dpToPx(context, roundSize);
        float[] rids = new float[]{rate, rate, rate, rate, rate, rate, rate, rate};
        drawable.setCornerRadii(rids);
        // The stroke width is converted from dp like the radius, and the stroke color resource is
        // resolved the same way as the fill.
        drawable.setStroke(DisplayUtil.dpToPx(context, strokeSize), ContextCompat.getColor(context, strokeColor));//边框宽度，边框色
        return drawable;
    }

    /**
     * description:
     *
     * @param context            Context
     * @param defaultDrawableRid int 默认显示的图片
     * @param pressDrawableRid   int 点中的状态
     * @return StateListDrawable
     * <dr>
     * 描述:定制可以改变点击态的图片 ，传入-1 表示默认不显示图片
     */
    public static StateListDrawable createPressedStateDrawable(Context context, @DrawableRes int defaultDrawableRid, @DrawableRes int pressDrawableRid) {
        //这里我们定制一个图片选择器
        StateListDrawable drawable = new StateListDrawable();
        Drawable disableImg = null;
        Drawable enableImg = null;
        if (pressDrawableRid != -1)
            disableImg = context.getResources().getDrawable(pressDrawableRid);
        if (defaultDrawableRid != -1)
            enableImg = context.getResources().getDrawable(defaultDrawableRid);

        // StateListDrawable uses the first state set that the view's state matches. So the pressed
        // entries come before the enabled one, and the empty set, which matches any state, comes
        // last as the fallback.
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, disableImg);//两状态，先执行
        drawable.addState(new int[]{android.R.attr.state_pressed}, disableImg);
        drawable.addState(new int[]{android.R.attr.state_enabled}, enableImg);
        drawable.addState(new int[]{}, enableImg);
        return drawable;
    }

    public static void setRoundDrawableColor(View view, int color){
        Drawable background = view.getBackground();
        // Only a QMUIRoundButtonDrawable background is recolored, with one color for every state;
        // any other background is left unchanged.
        if(background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background).setBgData(ColorStateList.valueOf(color));
        }
    }

    public static void setRoundButtonStrokeColor(QMUIRoundButton roundButton, int color){
        Drawable background = roundButton.getBackground();
        // The stroke width is a fixed 0.5dp converted without a Context; only the color varies.
        if(background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background).setStroke(DisplayUtil.dpToPxNoContext(0.5f), color);
        }
    }

    /**
     * description:
     *
     * @param defaultDrawable Drawable
     * @param pressDrawable   Drawable
     * @return StateListDrawable
     * <dr>
     * 描述:定制可以改变点击态的图片 ，传入null 表示默认不显示图片
     */
    public static StateListDrawable createStateDrawable(Drawable defaultDrawable, Drawable pressDrawable) {
        //这里我们定制一个图片选择器
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressDrawable);//两状态，先执行
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        // Unlike createPressedStateDrawable, a selected view also shows the pressed image, whether
        // or not it is pressed.
        drawable.addState(new int[]{android.R.attr.state_selected}, pressDrawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, defaultDrawable);
        drawable.addState(new int[]{}, defaultDrawable);
        return drawable;
    }
}
