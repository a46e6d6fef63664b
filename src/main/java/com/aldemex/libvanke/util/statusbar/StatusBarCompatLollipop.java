/*
 * Works on the activity's window. The colour path switches the window to drawing its own status
 * bar background, and the light-mode path edits one bit of the decor view's system UI flags.
 */
package com.aldemex.libvanke.util.statusbar;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/*
 * 描述：Android 5.0 及以上的状态栏颜色与图标明暗
 *
 */
class StatusBarCompatLollipop {

    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        // A translucent status bar keeps the set colour from showing, so it is cleared first;
        // drawing system bar backgrounds is needed for the colour to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor);
    }

    /*
     * lightMode 为 true 时状态栏图标、字体为深色
     */
    static void setStatusBarLightMode(Activity activity, boolean lightMode) {
        View decorView = activity.getWindow().getDecorView();
        // Read, modify and write back, so the other system UI flags stay as they are and only the
        // light status bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
