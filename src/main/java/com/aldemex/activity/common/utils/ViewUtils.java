/*
 * Static view helpers: status bar setup, fade animations, inflating the shared empty-state layout,
 * and hiding the soft keyboard after a tap away from the focused field. For the keyboard, the
 * activity window's callback is replaced by a WindowProxyCallBack that wraps the old one, and each
 * intercepted touch is routed to a TouchDispatchRunnable. The isTouchOutside checks compare the
 * focused view's on-screen bounds with the touch's raw coordinates, and report the result to an
 * optional HiddenEditTextCallback.
 */
package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.imagepreview.image_preview.callback.WindowProxyCallBack;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.aldemex.activity.R;

public class ViewUtils {

    /**
     * Draws the activity under a translucent status bar with dark icons; a given view gets the
     * status bar's height as extra top padding so its content stays below the bar.
     */
    public static void initStatusBar(Activity activity, View topView) {
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(),
                    topView.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(activity),
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }

    /** Shows the view and fades it in over the given milliseconds. */
    public static void fadeIn(View view, int duration) {
        // Visibility is set first so the rising alpha can be seen; alpha is not reset to 0, so a
        // view already at 1 simply appears at once.
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).start();
    }

    /** Fades the view out over the given milliseconds. */
    public static void fadeOut(View view, int duration) {
        // Only alpha changes: the view stays VISIBLE, still takes layout space and can still
        // receive touches after the fade.
        view.animate().alpha(0f).setDuration(duration).start();
    }

    /**
     * resId is a string resource used as the hint, shown over a white background with the default
     * empty icon.
     */
    public static View createEmptyView(Context context, int resId) {
        return buildEmptyView(context, R.color.white, R.mipmap.icon_empty_contentx, context.getString(resId));
    }

    public static View buildEmptyView(Context context, int backgroundId, int iconResId, String hint) {
        // With a null parent, the root's layout_ attributes are dropped, so the container the view
        // is later added to decides its size.
        View view = LayoutInflater.from(context).inflate(R.layout.common_empty_view, null);
        View emptyRl = ActUtil.findViewInView(view, R.id.empty_rl);
        final ImageView imageView = ActUtil.findViewInView(view, R.id.empty_iv);
        final TextView hintTv = ActUtil.findViewInView(view, R.id.empty_hint_tv);

        emptyRl.setBackgroundResource(backgroundId);
        imageView.setImageResource(iconResId);
        hintTv.setText(hint);

        return view;
    }

    public static View createEmptyViewWithHint(Context context, String hint) {
        return buildEmptyView(context, R.color.white, R.mipmap.icon_empty_contentx, hint);
    }


    /**
     * 点击其他地区，软键盘消失
     *
     * @param activity activity
     */
    public static void hideKeyboardOnTouchOutside(final Activity activity, final HiddenEditTextCallback callback) {
        setTouchDispatchCallback(activity, new TouchDispatchRunnable() {
            @Override
            public boolean dispatchTouch(MotionEvent ev) {
                // Only ACTION_DOWN is checked, so a drag that starts on the field keeps the
                // keyboard. The keyboard hides when focus is on a non-EditText view, or when the
                // press lands outside the field.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    //先通过获取view
                    View v = activity.getCurrentFocus();
                    if (v != null) {
                        //判断是否点击位于edittext上面，就不能隐藏键盘
                        if (isTouchOutsideEditText(v, ev, callback)) {
                            AppUtils.hideSoftInput(activity);
                        }
                    }
                }
                return false;
            }
        });
    }


    /**
     * hook窗口事件
     */
    public static void setTouchDispatchCallback(Activity activity, final TouchDispatchRunnable runnable) {
        // The current callback is read before it is replaced, so the proxy wraps whatever was
        // installed; a second call wraps the previous proxy in a new one.
        final Window.Callback callback = activity.getWindow().getCallback();
        WindowProxyCallBack proxy = new WindowProxyCallBack(callback);
        proxy.setTouchDispatchCallback(new WindowProxyCallBack.TouchDispatchCallback() {
            @Override
            public boolean onTouchIntercept(MotionEvent ev) {
                // The runnable's boolean goes back to the proxy unchanged as the intercept result.
                return runnable.dispatchTouch(ev);
            }
        });
        activity.getWindow().setCallback(proxy);
    }

    /**
     * @param v  view
     * @param ev motion
     * @return is touch outside
     */
    public static boolean isTouchOutsideButton(View v, MotionEvent ev, HiddenEditTextCallback callback) {
        // Starts as outside, so a null or non-Button view counts as outside and the callback is
        // not told.
        boolean ret = true;

        if (v != null && (v instanceof Button)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int top = l[1];
            int bottom = top + v.getHeight();
            v.getWidth();
            // Only the vertical span is compared, with strict bounds. With top 100 and height 50,
            // rawY 120 is inside (false), while rawY 100 or 150 is outside (true).
            ret = ev.getRawY() > top && ev.getRawY() < bottom ? false : true;

            if (callback != null) {
                callback.onTouchOutside(ret);
            }
        }

        return ret;
    }

    /**
     * @param v  view
     * @param ev motion
     * @return is touch outside
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent ev, HiddenEditTextCallback callback) {
        // A null or non-EditText focus counts as outside without informing the callback, which
        // makes the keyboard hide.
        boolean ret = true;

        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int top = l[1];
            int bottom = top + v.getHeight();
            v.getWidth();
            // The touch counts as inside when it lands within the field's on-screen bounds,
            // edge rows and columns included.
            int left = l[0];
            int right = left + v.getWidth();
            // With left 20 and width 300, right is 320: rawX 20 is inside, while rawX 320 is
            // outside, and the same half-open rule applies vertically.
            ret = ev.getRawX() >= left && ev.getRawX() < right
                    && ev.getRawY() >= top && ev.getRawY() < bottom ? false : true;

            if (callback != null) {
                callback.onTouchOutside(ret);
            }
        }

        return ret;
    }

    /**
     * Called each time a check runs against a focused view of the checked type, with true when the
     * tap was outside it.
     */
    public interface HiddenEditTextCallback {
        void onTouchOutside(boolean outside);
    }

    /**
     * Receives every touch routed through setTouchDispatchCallback.
     */
    public interface TouchDispatchRunnable {
        boolean dispatchTouch(MotionEvent ev);
    }
}
