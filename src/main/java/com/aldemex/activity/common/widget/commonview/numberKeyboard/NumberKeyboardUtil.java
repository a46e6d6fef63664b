package com.aldemex.activity.common.widget.commonview.numberKeyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts the pay-password number pad in place of the system keyboard for one entry field: the
 * field keeps focus but never opens the soft keyboard, and the pad shows instead.
 */
public class NumberKeyboardUtil {
    private final XNumberKeyboardView keyboardView;
    private final EditText editText;

    public NumberKeyboardUtil(Activity activity, XNumberKeyboardView keyboardView, EditText editText) {
        this.keyboardView = keyboardView;
        this.editText = editText;
    }

    /** Keeps the system soft keyboard of this activity away from the field. */
    public void attachTo(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        keyboardView.setVisibility(View.VISIBLE);
        editText.requestFocus();
    }
}
