/*
 * Detects the soft keyboard by comparing the window's decor view height with the bottom of the
 * visible display frame on every global layout pass. The measured height is saved in
 * SharedPreferences so getPanelHeight can size a panel before the keyboard is next shown.
 * Listeners hear only changes of the showing state. attach returns the layout listener, which must
 * later go to detach; setKeyboardListener keeps one listener per Activity and detaches the old one
 * itself.
 */
package com.aldemex.keyboardutil.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * 软键盘的显示与高度：监听窗口可见区域的变化，把键盘高度交给面板并记住最近一次的高度，
 * 供切换到表情等面板时保持同样高度
 */
public class KeyboardUtil {

    /**
     * Preference file and key under which the last keyboard height is stored.
     */
    private static final String SP_NAME = "keyboard.common";
    private static final String KEY_HEIGHT = "sp.key.keyboard.height";
    /** 还未测得键盘高度时面板的默认高度（dp） */
    private static final int DEFAULT_PANEL_HEIGHT_DP = 230;
    /** 可见区域被遮住超过此高度（dp）才算键盘弹出 */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    /**
     * Weak references keep these static fields from holding the Activity or its listener alive;
     * only the most recent Activity is remembered.
     */
    private static WeakReference<Activity> sKeyboardActivity;
    private static WeakReference<ViewTreeObserver.OnGlobalLayoutListener> sKeyboardLayoutListener;

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public interface OnKeyboardListener {
        /**
         * @param keyboardHeight 键盘弹出时为键盘高度，收起时为 0
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    /**
     * 面板高度：最近一次测得的键盘高度，没有时为默认高度
     */
    public static int getPanelHeight(Context context) {
        // E.g. at density 2.0 the default is 460 px; it is used until the keyboard has been
        // measured once.
        int defaultHeight = (int) (DEFAULT_PANEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(KEY_HEIGHT, defaultHeight);
    }

    private static void saveKeyboardHeight(Context context, int height) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, height).apply();
    }

    /**
     * 键盘弹出时把高度交给 target，并回调显示状态的变化
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final IPanelHeightTarget target,
                                                                 final OnKeyboardShowingListener listener, View focusView) {
        // Adapts to the showing callback: on show the target gets the height before the showing
        // flag, and on hide it gets only the flag.
        return attach(activity, new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (target != null) {
                    if (isShow) {
                        target.refreshHeight(keyboardHeight);
                    }
                    target.onKeyboardShowing(isShow);
                }
                if (listener != null) {
                    listener.onKeyboardShowing(isShow);
                }
            }
        });
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity, final OnKeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        // E.g. at density 3 this is 300 px, so smaller covered areas at the bottom do not count as
        // a keyboard.
        final int minHeight = (int) (MIN_KEYBOARD_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts false, so a hidden keyboard at the first layout pass is not reported and a
            // keyboard that is already open is reported.
            private boolean showing;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(rect);
                // E.g. root height 2400 and visible bottom 1500 give 900, above 300 px, so the
                // keyboard counts as shown.
                int keyboardHeight = root.getHeight() - rect.bottom;
                boolean isShow = keyboardHeight > minHeight;
                if (isShow) {
                    // Saved on every pass while shown, even without a state change, so a new
                    // height from a different keyboard is still stored.
                    saveKeyboardHeight(activity, keyboardHeight);
                }
                if (isShow != showing) {
                    showing = isShow;
                    if (listener != null) {
                        listener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
                    }
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The caller keeps this to pass to detach.
        return layoutListener;
    }

    /**
     * 同一 Activity 再次设置时替换之前设置的监听
     */
    public static void setKeyboardListener(Activity activity, OnKeyboardListener listener) {
        // Only a listener set earlier for the same Activity is removed; if it was already
        // collected, get() returns null and detach skips it.
        if (sKeyboardActivity != null && sKeyboardActivity.get() == activity) {
            detach(activity, sKeyboardLayoutListener.get());
        }
        sKeyboardActivity = new WeakReference<>(activity);
        sKeyboardLayoutListener = new WeakReference<>(attach(activity, listener));
    }

    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
