/*
 * Resolves a theme attribute to a color int; resolveColor and resolveThemeColor simply call
 * getAttrColor.
 */
package com.aldemex.baseui.widget;

import android.content.Context;
import android.util.TypedValue;

/**
 * 读取当前主题中颜色属性的值
 */
public class ThemeUtils {

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // An attribute that points to a color resource is loaded through resources; an inline
        // color value is in data instead.
        if (value.resourceId != 0) {
            return context.getResources().getColor(value.resourceId, context.getTheme());
        }
        return value.data;
    }

    public static int resolveColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }

    public static int resolveThemeColor(Context context, int attr) {
        return getAttrColor(context, attr);
    }
}
