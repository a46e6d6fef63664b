/*
 * Static status-bar helpers. One darkens a colour by an alpha value, two setters forward colour
 * and light mode to StatusBarCompatLollipop, and a translucency toggle edits the decor view's
 * system UI flags and the window's status bar colour directly.
 */
package com.aldemex.libvanke.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/*
 * 描述：状态栏实用compat工具类
 *
 */
public class StatusBarCompat {

    /*
     * 按透明度将颜色压暗，返回不透明的颜色
     *
     * @param color
     * @param alpha 0-255
     */
    public static int calculateStatusColor(int color, int alpha) {
        // The ratio shrinks as alpha grows: alpha 0 keeps the colour, alpha 255 gives black, and
        // alpha 51 gives a ratio of 0.8.
        float ratio = 1.0F - alpha / 255.0F;
        int red = color >> 16 & 0xff;
        int green = color >> 8 & 0xff;
        int blue = color & 0xff;
        // Adding 0.5 before the int cast rounds to the nearest value; for example red 101 at ratio
        // 0.8 is 80.8, plus 0.5 gives 81.3, so the result is 81.
        red = (int) (red * ratio + 0.5);
        green = (int) (green * ratio + 0.5);
        blue = (int) (blue * ratio + 0.5);
        // The input's own alpha byte is dropped and full opacity is forced.
        return 0xff000000 | red << 16 | green << 8 | blue;
    }

    /*
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int color) {
        StatusBarCompatLollipop.setStatusBarColor(activity, color);
    }

    /*
     * 设置状态栏icon、字体为亮色（like android M style）
     *
     * @param activity  当前页面activity
     * @param lightMode  是否开启lightMode
     */

    public static void setStatusBarLightMode(@NonNull Activity activity, boolean lightMode) {
        StatusBarCompatLollipop.setStatusBarLightMode(activity, lightMode);
    }

    /*
     * 状态栏透明，内容延伸到状态栏下面；false 时恢复
     *
     * @param activity
     * @param translucent
     */
    public static void setTranslucentStatus(@NonNull Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (translucent) {
            // OR-ing keeps any other system UI flags already set; LAYOUT_STABLE with
            // LAYOUT_FULLSCREEN lets the content draw beneath the status bar.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Only these two flags are cleared; the status bar colour made transparent above is
            // not changed back here.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flags);
        }
    }
}
