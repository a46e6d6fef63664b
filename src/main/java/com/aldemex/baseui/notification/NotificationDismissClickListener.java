/*
 * Dismisses its stored notification on any click; the notification field must be assigned before
 * the listener fires.
 */
package com.aldemex.baseui.notification;

import android.view.View;

class NotificationDismissClickListener implements View.OnClickListener {
    public INotification notification;

    @Override
    public void onClick(View s) {
        notification.dismiss();
    }
}
