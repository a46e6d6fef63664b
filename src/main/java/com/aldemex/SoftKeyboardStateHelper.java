/*
 * Tracks whether the soft keyboard is open, using the gap between the root view height and the
 * visible window frame on each layout pass. The constructor registers the listener right away, and
 * listeners hear only about changes from closed to open or back.
 */
package com.aldemex;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View view;
    private boolean keyboardOpen;
    private int keyboardHeight;

    public SoftKeyboardStateHelper(View view, boolean isSoftKeyboardOpened) {
        this.view = view;
        this.keyboardOpen = isSoftKeyboardOpened;
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public SoftKeyboardStateHelper(View contentView) {
        this(contentView, false);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        // Example: root 2400 px with a 1500 px visible frame gives 900, which is over 700, so the
        // keyboard counts as opened with height 900. A gap of exactly 700 changes nothing.
        int ratioDeviation = view.getRootView().getHeight() - (rect.bottom - rect.top);
        if (!keyboardOpen && ratioDeviation > 700) {
            keyboardOpen = true;
            notifyKeyboardOpened(ratioDeviation);
        } else if (keyboardOpen && ratioDeviation < 700) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    private void notifyKeyboardOpened(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        for (SoftKeyboardStateListener listener : listeners) {
            // addListener accepts null, so null entries are skipped here.
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeight);
            }
        }
    }

    private void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {

        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
