/*
 * Converts dp and sp to pixels and reads the screen size. The DisplayMetrics comes from the given
 * context, else from what init stored, else from the system. Many methods are aliases that forward
 * to dp2px and round the same way. Integer results add 0.5 before truncating, which rounds
 * positive values to the nearest pixel.
 */
package com.aldemex.libvanke.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 尺寸换算与屏幕尺寸。init 之前用系统的 DisplayMetrics。
 */
public class DisplayUtil {

    private static DisplayMetrics sMetrics;

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        // System metrics ignore the app's resource configuration, so results can differ from the
        // metrics stored by init.
        return sMetrics != null ? sMetrics : Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : metrics();
    }

    private static int dpToPxInt(DisplayMetrics dm, float dp) {
        // 10 dp at density 2.75 gives 27.5, plus 0.5 is 28.0, so 28. -10 dp gives -27.5 plus 0.5,
        // which is -27.
        return (int) (dp * dm.density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPxInt(metrics(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPxInt(metrics(context), dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2Px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    /**
     * 不依赖 init 的换算，总用系统的 DisplayMetrics
     */
    public static int dpToPxNoContext(float dp) {
        return dpToPxInt(Resources.getSystem().getDisplayMetrics(), dp);
    }

    public static int dp2pxBySystem(float dp) {
        // The cast truncates without the 0.5 shift, so 27.5 becomes 27 where dp2px gives 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static int px2dp(float px) {
        // 28 px at density 2.75 is about 10.18, plus 0.5 truncates to 10.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so the same sp grows with the system font
        // size.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static float valueSpToPx(float sp) {
        // Returns the unrounded float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics());
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * 视图的高度；尚未布局时先按不限大小测量
     */
    public static int getViewHeight(View view) {
        // A laid-out view whose height is 0 also falls through to measuring.
        if (view.getHeight() > 0) {
            return view.getHeight();
        }
        // UNSPECIFIED with size 0 lets the view report the height it wants without a parent limit.
        // A view sized by its parent may measure differently from its laid-out height.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
