/*
 * Defines a dismiss contract and the callbacks that notification views fire after they show and
 * after they dismiss.
 */
package com.aldemex.baseui.notification;

public interface INotification {

    void dismiss();

    interface ShownCallback {
        void onShown(INotification MinNotification);
    }

    interface DismissCallback {
        void onDismiss(INotification MinNotification);
    }

}
