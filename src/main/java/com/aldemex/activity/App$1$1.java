/*
 * Adapts dialog buttons to an IAop callback: confirm calls success and cancel calls fail, so the
 * callback field must be set before the dialog is shown.
 */
package com.aldemex.activity;

import com.aldemex.activity.aop.IAop;
import com.aldemex.activity.common.widget.view.DialogUtil;

class App$1$1 implements DialogUtil.Callback {
    public IAop.CallBack callback;

    @Override
    public void onConfirm(String someone) {
        callback.success();
    }

    @Override
    public void onCancel() {
        callback.fail();
    }
}
