/*
 * Shows short toasts through the application context. show and showToast display plain text, while
 * the icon form of show, showIconToast and showWithIcon all build a custom centred view with an
 * icon and optional text.
 */
package com.aldemex.activity.commonview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts of the older screens: a short text, or a text under an icon (success / fail marks).
 */
public class ToastUtils {

    public static void show(Context context, String msg) {
        // A null context, or a null or empty message, shows nothing.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg, int iconRes) {
        showWithIcon(context, msg, iconRes);
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showIconToast(Context context, String msg, int iconRes) {
        showWithIcon(context, msg, iconRes);
    }

    /**
     * The icon stands above the text, both centred; an empty text shows the icon alone.
     */
    public static void showWithIcon(Context context, String msg, int iconRes) {
        if (context == null) {
            return;
        }
        // The views are built on the application context, so the toast holds no reference to the
        // caller's context.
        Context app = context.getApplicationContext();
        LinearLayout layout = new LinearLayout(app);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels: at density 3 this is 48 px on every side.
        int padding = (int) (16 * app.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Black at 0xCC alpha, about 80 percent opaque, behind white text.
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(app);
        icon.setImageResource(iconRes);
        layout.addView(icon);
        if (!TextUtils.isEmpty(msg)) {
            TextView text = new TextView(app);
            text.setId(android.R.id.message);
            text.setText(msg);
            text.setTextColor(0xFFFFFFFF);
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        // Centred on screen, unlike the plain text toast, which keeps the default position.
        Toast toast = new Toast(app);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
