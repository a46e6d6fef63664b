/*
 * Measures and lays out the MR2NotificationView content at the stored offsets, then hooks touches.
 * If shown is already true, it fires the shown callbacks directly and sets animating; otherwise it
 * starts the show animation.
 */
package com.aldemex.baseui.notification;

class MR2NotificationShowRunnable implements Runnable {
    public MR2NotificationView owner;
    public int offsetX;
    public int offsetY;

    @Override
    public void run() {
        owner.measureContent(owner.container, owner.contentView);
        owner.layoutContent(owner.contentView, offsetX, offsetY);
        MR2NotificationView.installTouchDispatchOf(owner);
        if (owner.shown) {
            for (INotification.ShownCallback callback : owner.shownCallbacks) {
                if (null != callback) {
                    callback.onShown(owner);
                }
            }
            owner.animating = true;
        } else {
            owner.animateShow();
        }
    }
}
