/*
 * Click listener that closes the shared popup window, then records an analytics event using the
 * clicked view's context; popup must be assigned before any click.
 */
package com.aldemex.activity.module.home;

import android.view.View;

import com.aldemex.activity.common.dataManager.UmengManager;

class MessagePopupDismissClick implements View.OnClickListener {
    MessagePopup popup;

    @Override
    public void onClick(View view) {
        popup.popupWindow.dismiss();
        UmengManager.trackEvent(view.getContext(), 9, 2, 0);
    }
}
