/*
 * Runs the show sequence for a LowerNotificationView. It first applies layout params computed with
 * the stored offsets, then installs the touch hook, then starts the show animation. The owner
 * field must be set before the runnable runs.
 */
package com.aldemex.baseui.notification;

class LowerNotificationShowRunnable implements Runnable {
    public com.aldemex.baseui.notification.LowerNotificationView owner;
    public int offsetX;
    public int offsetY;

    @Override
    public void run() {
        android.widget.FrameLayout.LayoutParams result = owner.computeLayoutParams(owner.container, owner.contentView, offsetX, offsetY);
        owner.contentView.setLayoutParams(result);
        owner.installTouchDispatch();
        owner.animateShow();
    }

}
