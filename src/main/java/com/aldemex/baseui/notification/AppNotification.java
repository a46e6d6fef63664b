/*
 * Forwards dismiss to the notification held in target, which must be set before dismiss is called.
 */
package com.aldemex.baseui.notification;

public class AppNotification implements INotification {

    public INotification target;

    /**
     * Dismisses the wrapped notification.
     */
    @Override
    public void dismiss() {
        target.dismiss();
    }


}
