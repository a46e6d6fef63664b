/*
 * Click listener that passes the stored input box's current text to the callback's onConfirm, then
 * dismisses the stored dialog; all three fields must be set.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class InputConfirmClickListener implements View.OnClickListener {

    public Dialog dialog;
    public DialogUtil.Callback callback;
    public EditText input;

    @Override
    public void onClick(View v) {
        callback.onConfirm(this.input.getText().toString());
        dialog.dismiss();
    }
}
