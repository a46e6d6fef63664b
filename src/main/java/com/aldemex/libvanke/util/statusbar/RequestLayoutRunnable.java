/*
 * Runnable that asks the CoordinatorLayout in its public field for a new layout pass; that field
 * must be set before run is called.
 */
package com.aldemex.libvanke.util.statusbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

class RequestLayoutRunnable implements Runnable {

    public CoordinatorLayout layout;

    @Override
    public void run() {
        layout.requestLayout();
    }
}
