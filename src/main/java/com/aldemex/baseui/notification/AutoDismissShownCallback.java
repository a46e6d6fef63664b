/*
 * When a notification reports that it is shown, this schedules its dismiss 5000 milliseconds later
 * on the main looper of the container's context. The container field must be set before onShown
 * runs.
 */
package com.aldemex.baseui.notification;

import android.os.Handler;
import android.view.ViewGroup;

class AutoDismissShownCallback implements INotification.ShownCallback {
    public ViewGroup container;

    @Override
    public void onShown(final INotification notification) {
        new Handler(container.getContext().getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                notification.dismiss();
            }
        }, 5000);
    }
}
