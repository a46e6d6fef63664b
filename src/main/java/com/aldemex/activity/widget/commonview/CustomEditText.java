/*
 * An EditText that catches the back key before the input method sees it. When the key is released
 * it hides the soft keyboard for this view's window, then calls the registered listener if there
 * is one. Every back key event is reported as consumed, so the IME never handles it.
 */
package com.aldemex.activity.widget.commonview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

/**
 * 拦截返回键: 隐藏输入法并通知监听者
 */
public class CustomEditText extends AppCompatEditText {
    public interface OnBackPressedListener {

        void onBackPressed();

    }

    /**
     * Optional; when it is null, a back press only hides the keyboard.
     */
    OnBackPressedListener listener;
    Context context;

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setListener(OnBackPressedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP makes one press trigger the work once, not once for down and
        // once for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).
                    hideSoftInputFromWindow(getWindowToken(), 0);
            if (listener != null) {
                listener.onBackPressed();
            }
        }
        // Returns true for both down and up back events, so neither reaches the input method.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyPreIme(keyCode, event);
    }
}
