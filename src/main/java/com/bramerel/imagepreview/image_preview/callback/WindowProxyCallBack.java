/*
 * Wraps a Window.Callback and forwards each window callback to it, with two hooks that can cut in
 * first. A key hook decides the result of the first back-key press instead of forwarding it, and a
 * touch hook can consume any touch event before the wrapped callback sees it. Both hooks are
 * consulted only while a wrapped callback is set. With none, boolean methods return false, methods
 * that return objects return null, void methods do nothing, and no hook runs.
 */
package com.bramerel.imagepreview.image_preview.callback;

import android.annotation.TargetApi;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public class WindowProxyCallBack implements Window.Callback {
    /**
     * Target of all forwarding; public and may be null, which turns every method into a no-op with
     * a false or null result.
     */
    public Window.Callback wrappedCallback;

    /**
     * Optional; when set, its answer replaces forwarding for a first back press.
     */
    public KeyDispatchCallback keyCallback;

    /**
     * Optional; cleared by passing null to setTouchDispatchCallback, since there is no separate
     * clear method.
     */
    public TouchDispatchCallback touchCallback;

    public WindowProxyCallBack(Window.Callback callback) {
        this.wrappedCallback = callback;
    }

    public void clearKeyDispatchCallback() {
        this.keyCallback = null;
    }

    public void setKeyDispatchCallback(KeyDispatchCallback keyCallback) {
        this.keyCallback = keyCallback;
    }

    public void setTouchDispatchCallback(TouchDispatchCallback touchCallback) {
        this.touchCallback = touchCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Checked before the hook, so a set keyCallback still gets no call while nothing is
        // wrapped.
        if (this.wrappedCallback != null) {
            // Repeat count 0 limits this to the first press. A held key's repeats and the matching
            // ACTION_UP still reach wrappedCallback.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && keyCallback != null) {
                // The press is not forwarded at all; the boolean from onKeyBack is reported as the
                // dispatch result.
                return keyCallback.onKeyBack();
            }
            return this.wrappedCallback.dispatchKeyEvent(event);
        }
        return false;
    }

    /**
     * Its return value is what dispatchKeyEvent reports for the intercepted press.
     */
    public interface KeyDispatchCallback {
        boolean onKeyBack();
    }

    /**
     * Returning true consumes the event, so it never reaches the wrapped callback.
     */
    public interface TouchDispatchCallback {
        boolean onTouchIntercept(MotionEvent motionEvent);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // The short-circuit && yields false without a call when nothing is wrapped, the same
        // pattern as the other boolean forwards.
        return this.wrappedCallback != null && this.wrappedCallback.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrappedCallback != null && this.wrappedCallback.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.wrappedCallback != null && this.wrappedCallback.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.wrappedCallback != null) {
            // Asked for every MotionEvent in turn, including down, move and up. Each event it
            // consumes is withheld alone, so the wrapped callback can see a gesture with some
            // events missing.
            if (touchCallback != null && this.touchCallback.onTouchIntercept(motionEvent)) {
                return true;
            }
            return this.wrappedCallback.dispatchTouchEvent(motionEvent);
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrappedCallback != null && this.wrappedCallback.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public void onActionModeFinished(ActionMode actionMode) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onActionModeFinished(actionMode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode actionMode) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onActionModeStarted(actionMode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return this.wrappedCallback != null && this.wrappedCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null is the answer for no panel view when nothing is wrapped.
        if (this.wrappedCallback != null) {
            return this.wrappedCallback.onCreatePanelView(featureId);
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onDetachedFromWindow();
        }
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        return this.wrappedCallback != null && this.wrappedCallback.onMenuItemSelected(featureId, menuItem);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return this.wrappedCallback != null && this.wrappedCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return this.wrappedCallback != null && this.wrappedCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return this.wrappedCallback != null && this.wrappedCallback.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onWindowAttributesChanged(layoutParams);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (this.wrappedCallback != null) {
            this.wrappedCallback.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (this.wrappedCallback != null) {
            return this.wrappedCallback.onWindowStartingActionMode(callback);
        }
        return null;
    }


    /**
     * Window.Callback gains this overload at API level 23; the annotation scopes the forwarding
     * call to that level.
     */
    @Override
    @TargetApi(23)
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrappedCallback != null && this.wrappedCallback.onSearchRequested(searchEvent);
    }


    /**
     * Like the one-argument form, but also forwards the action mode type, also from API level 23.
     */
    @Override
    @TargetApi(23)
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (this.wrappedCallback != null) {
            return this.wrappedCallback.onWindowStartingActionMode(callback, type);
        }
        return null;
    }
}
