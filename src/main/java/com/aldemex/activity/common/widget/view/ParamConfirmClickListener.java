/*
 * Click listener that confirms a Param-driven dialog, passing the input text to the Param's
 * callback when there is one, then dismisses the stored dialog.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class ParamConfirmClickListener implements View.OnClickListener {

    public Dialog dialog;
    public DialogUtil.Param param;
    public EditText input;

    @Override
    public void onClick(View v) {
        if (DialogUtil.Param.getCallback(param) != null) {
            String inputData = null;
            // onConfirm receives null rather than text when input is null or the Param has neither
            // hint nor default text.
            if (DialogUtil.isInputValid(param, this.input)) {
                inputData = input.getText().toString();
            }
            DialogUtil.Param.getCallback(param).onConfirm(inputData);
        }
        dialog.dismiss();
    }
}
