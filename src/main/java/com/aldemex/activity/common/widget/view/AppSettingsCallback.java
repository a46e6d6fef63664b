/*
 * Callback that dials the stored phone number with the stored context on confirm and ignores
 * cancel; set both fields first.
 */
package com.aldemex.activity.common.widget.view;

import android.content.Context;

import com.aldemex.activity.common.utils.AppUtils;

class AppSettingsCallback implements DialogUtil.Callback {
    public Context context;
    public String phone;
    @Override
    public void onConfirm(String s) {
        AppUtils.dialPhoneNumber(context, phone);
    }

    @Override
    public void onCancel() {
    }
}
