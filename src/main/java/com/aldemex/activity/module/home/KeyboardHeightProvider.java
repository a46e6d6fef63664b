/*
 * Measures the soft keyboard height with a popup window that has zero width and full height and
 * resizes with the keyboard. On every layout pass the height is the screen height minus the bottom
 * of the popup's visible frame. A non-zero height is stored per orientation, both here and in
 * AppModel, and every result is passed to the observer. The caller sets observer, calls showAtRoot
 * once the activity's content view is attached, and calls unregister to stop callbacks and close
 * the popup.
 */
package com.aldemex.activity.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.aldemex.activity.R;
import com.aldemex.activity.module.AppModel;
import com.aldemex.libvanke.util.Logger;

public class KeyboardHeightProvider extends PopupWindow {

    public Activity activity;
    public KeyboardHeightObserver observer;
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;
    public View popupContentView;
    public View rootView;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        popupContentView = inflator.inflate(R.layout.keyboard_height_provider_popupwindow, null, false);

        setContentView(popupContentView);

        // Resize mode makes the popup's window shrink above the keyboard, which the visible frame
        // reading depends on.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        rootView = activity.findViewById(android.R.id.content);

        // Zero width covers no content, while full height lets the visible frame follow the
        // keyboard.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (popupContentView != null) {
                    measureKeyboardHeight();
                }
            }
        });
    }

    public void unregister() {
        observer = null;
        dismiss();
    }

    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    public final void measureKeyboardHeight() {
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        popupContentView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // With a 2000 px screen and a visible bottom of 1300, the height is 700. A zero height is
        // passed to the observer but does not overwrite the stored heights, so the last non-zero
        // value for each orientation is kept.
        int keyboardHeight = screenSize.y - rect.bottom;
        if (keyboardHeight == 0) {
            dispatchHeight(0, orientation);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            AppModel.getInstance().setPortraitKeyboardHeight(keyboardHeight);
            portraitKeyboardHeight = keyboardHeight;
            dispatchHeight(keyboardHeight, orientation);
            Logger.logWithTagFormat("sample_KeyboardHeightProvider", "PortraitHeight=" + portraitKeyboardHeight);
        } else {// 横屏
            AppModel.getInstance().setLandscapeKeyboardHeight(keyboardHeight);
            landscapeKeyboardHeight = keyboardHeight;
            dispatchHeight(keyboardHeight, orientation);
            Logger.logWithTagFormat("sample_KeyboardHeightProvider", "LandscapeHeight=" + landscapeKeyboardHeight);
        }
    }

    public final void dispatchHeight(int keyboardHeight, int orientation) {
        // Nothing is sent while no observer is set, including after unregister.
        if (observer != null) {
            observer.onKeyboardHeightChanged(keyboardHeight, orientation);
        }
    }

    public void showAtRoot() {
        // Returns silently when there is no root, the popup is already showing, or the root is not
        // yet attached to a window; the caller must try again later.
        if (rootView == null || isShowing() || rootView.getWindowToken() == null) {
            return;
        }

        // Transparent background, so the popup draws nothing visible.
        this.setBackgroundDrawable(new ColorDrawable(0));
        showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Receives the height in pixels and the Configuration orientation constant it was measured in.
     */
    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }

}
