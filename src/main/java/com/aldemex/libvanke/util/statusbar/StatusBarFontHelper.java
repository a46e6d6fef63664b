/*
 * Public entry for status bar text darkness and colour. The font path applies both MIUIHelper's
 * flag and the standard light-status-bar flag, and three other font methods are aliases of
 * setStatusBarDarkFont. The colour is first blended with alpha by
 * StatusBarCompat.calculateStatusColor and then set.
 */
package com.aldemex.libvanke.util.statusbar;

import android.app.Activity;

import com.aldemex.libvanke.util.statusbar.impl.MIUIHelper;

/*
 * 描述：状态栏字体明暗与背景色
 *
 */
public class StatusBarFontHelper {

    /*
     * darkFont 为 true 时状态栏字体为深色（MIUI 另需设置其私有标志）
     */
    public static void setStatusBarDarkFont(Activity activity, boolean darkFont) {
        new MIUIHelper().setDarkStatusBarFont(activity, darkFont);
        StatusBarCompat.setStatusBarLightMode(activity, darkFont);
    }

    public static void setDarkFont(Activity activity, boolean darkFont) {
        setStatusBarDarkFont(activity, darkFont);
    }

    public static void setDarkMode(Activity activity, boolean darkFont) {
        setStatusBarDarkFont(activity, darkFont);
    }

    public static void setStatusBarFont(Activity activity, boolean darkFont) {
        setStatusBarDarkFont(activity, darkFont);
    }

    /*
     * 状态栏颜色，alpha（0-255）越大颜色越暗
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        StatusBarCompat.setStatusBarColor(activity, StatusBarCompat.calculateStatusColor(color, alpha));
    }
}
