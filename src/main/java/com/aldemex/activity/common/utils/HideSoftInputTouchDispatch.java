/*
 * Hides the soft keyboard on each ACTION_DOWN, unless the focused view is a Button whose vertical
 * span holds the touch, and it always returns false. Set activity before the first touch, because
 * it is dereferenced on every press.
 */
package com.aldemex.activity.common.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * 点击其他地区，软键盘消失
 */
class HideSoftInputTouchDispatch implements ViewUtils.TouchDispatchRunnable {
    public Activity activity;
    public ViewUtils.HiddenEditTextCallback callback;

    @Override
    public boolean dispatchTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //先通过获取view
            View v = activity.getCurrentFocus();
            if (v != null) {
                //判断是否点击位于button上面，就不能隐藏键盘
                if (ViewUtils.isTouchOutsideButton(v, ev, callback)) {
                    AppUtils.hideSoftInput(activity);

                }
            }
        }
        return false;
    }
}
