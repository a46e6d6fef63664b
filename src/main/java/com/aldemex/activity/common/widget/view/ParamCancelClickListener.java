/*
 * Click listener that calls onCancel on the Param's callback when that callback is non-null, then
 * dismisses the stored dialog in both cases.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Dialog;
import android.view.View;

class ParamCancelClickListener implements View.OnClickListener {

    public Dialog dialog;
    public DialogUtil.Param param;

    @Override
    public void onClick(View v) {
        if (DialogUtil.Param.getCallback(param) != null) {
            DialogUtil.Param.getCallback(param).onCancel();
        }
        dialog.dismiss();
    }
}
