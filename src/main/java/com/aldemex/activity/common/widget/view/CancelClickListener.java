/*
 * Click listener that reports cancel to the stored callback and then dismisses the stored dialog;
 * set both fields first.
 */
package com.aldemex.activity.common.widget.view;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    public Dialog dialog;
    public DialogUtil.Callback callback;

    @Override
    public void onClick(View v) {
        callback.onCancel();
        dialog.dismiss();
    }
}
