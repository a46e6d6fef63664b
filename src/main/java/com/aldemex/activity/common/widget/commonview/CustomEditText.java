/*
 * Lets a screen react when the user presses back while typing: setListener registers the callback
 * that onKeyPreIme fires.
 */
package com.aldemex.activity.common.widget.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public OnBackPressedListener onBackPressedListener;
    /**
     * Kept to look up the input method service.
     */
    public Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    /**
     * Back is consumed before the input method sees it; other keys pass on. Back also
     * hides the keyboard and then notifies the listener.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Acts only on ACTION_UP, so the keyboard is hidden and the listener fires once per press.
        // The DOWN event is still consumed below.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            // 隐藏键盘
            ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getWindowToken(),0);
            // 监听事件
            if (onBackPressedListener != null) {
                onBackPressedListener.onBackPressed();
            }
        }

        // Returning true for both the DOWN and the UP of back stops the key from reaching the
        // input method and the rest of the view hierarchy while this field has focus.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyPreIme(keyCode, event);
    }

    public void setListener(OnBackPressedListener backPressedListener) {
        this.onBackPressedListener = backPressedListener;
    }


    /**
     *  返回键监听接口
     */
    public interface OnBackPressedListener{

        void onBackPressed();

    }
}
