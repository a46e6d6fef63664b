/*
 * Runnable that dismisses the assigned popup; popup must be set before it runs.
 */
package com.aldemex.activity.module.home;

class MessagePopupDismissRunnable implements Runnable {
    MessagePopup popup;

    @Override
    public void run() {
        popup.dismiss();
    }
}
