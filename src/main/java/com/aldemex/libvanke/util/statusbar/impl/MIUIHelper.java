/*
 * Switches status bar text between dark and light by reading a flag value from a vendor
 * LayoutParams class through reflection and passing it to the window's setExtraFlags method. The
 * method returns whether that reflective call completed.
 */
package com.aldemex.libvanke.util.statusbar.impl;

import android.app.Activity;
import android.view.Window;

import com.aldemex.libvanke.util.statusbar.IStatusBarFontHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 描述：MIUI系统状态栏字体颜色Helper（like android M style）
 *
 */
public class MIUIHelper implements IStatusBarFontHelper {

    public boolean setDarkStatusBarFont(Activity activity, boolean darkFont) {
        Window window = activity.getWindow();
        // Stays false when the window is null or when any reflective step fails.
        boolean success = false;
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkFont) {
                    method.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    method.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                success = true;
            } catch (Exception ignored) {
            }
        }
        return success;
    }
}
