/*
 * Measures the soft keyboard height with an invisible popup. The popup is zero pixels wide and as
 * tall as the screen, and its window resizes when the keyboard appears. After each layout pass,
 * the height is found by subtracting the bottom of the popup's visible frame from the display
 * height. It is then stored in AppModel and in a field for the current orientation, and passed to
 * the observer if one is set. show() must be called once the activity's content view has a window,
 * and close() stops callbacks before dismissing.
 */
package com.aldemex.activity.act;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager.LayoutParams;
import android.widget.PopupWindow;

import com.aldemex.activity.R;
import com.aldemex.activity.module.AppModel;
import com.aldemex.libvanke.util.Logger;

public class KeyboardHeightProvider extends PopupWindow {
    private Activity activity;
    private View       popupView;
    private View       parentView;
    private KeyboardHeightObserver observer;
    private int portraitHeight;
    private int landscapeHeight;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.popupView = inflator.inflate(R.layout.keyboard_height_provider_popupwindow, null, false);
        setContentView(popupView);

        // Resize mode makes the popup shrink above the keyboard, which is what the layout listener
        // measures. The input-method setting lets the popup sit alongside the keyboard.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        parentView = activity.findViewById(android.R.id.content);

        // Zero width keeps the popup invisible and out of the way of touches, while full height
        // gives it a full screen to shrink from.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        popupView.getViewTreeObserver()
                 .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                     public void onGlobalLayout() {
                         if (popupView != null) {
                             handleLayoutChange();
                         }
                     }
                 });


    }

    public void show() {
        // Does nothing while the content view has no window token, since a popup cannot be shown
        // before the activity's window exists. Calls made while it is already showing are ignored
        // too.
        if (!isShowing() && parentView.getWindowToken() != null) {
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // Cleared before dismissing so no height callback reaches the observer during or after the
        // dismiss.
        this.observer = null;
        dismiss();
    }

    private int getOrientation() {
        return activity.getResources()
                       .getConfiguration()
                       .orientation;
    }

    private void handleLayoutChange() {
        Point screenSize = new Point();
        activity.getWindowManager()
                .getDefaultDisplay()
                .getSize(screenSize);

        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);

        int orientation = getOrientation();
        // 总屏幕减去可用屏幕
        int keyboardHeight = (screenSize.y - rect.bottom);
        if (keyboardHeight == 0) {
            // A closed keyboard is reported as 0 but does not overwrite the stored per-orientation
            // height, so the last open height is kept.
            notifyHeightChanged(0, orientation);
        } else {
            // Any orientation other than portrait is stored as landscape.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                AppModel.getInstance().setPortraitKeyboardHeight(keyboardHeight);
                portraitHeight = keyboardHeight;
                notifyHeightChanged(portraitHeight, orientation);
                Logger.log("sample_KeyboardHeightProvider", "PortraitHeight=" + portraitHeight, new Object[0]);
            } else {
                AppModel.getInstance().setLandscapeKeyboardHeight(keyboardHeight);
                landscapeHeight = keyboardHeight;
                notifyHeightChanged(landscapeHeight, orientation);
                Logger.log("sample_KeyboardHeightProvider", "LandscapeHeight=" + landscapeHeight, new Object[0]);
            }
        }
    }

    /**
     * Does nothing while no observer is set.
     */
    private void notifyHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

    public interface KeyboardHeightObserver {
        void onKeyboardHeightChanged(int height, int orientation);
    }
}
