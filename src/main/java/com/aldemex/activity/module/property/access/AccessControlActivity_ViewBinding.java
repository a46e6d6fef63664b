/*
 * Finds the frame layout in the root view and stores it in the activity's field, then clears that
 * field on unbind so the activity stops holding the view; unbind may run only once.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AccessControlActivity_ViewBinding implements Unbinder {
    private AccessControlActivity target;

    @UiThread
    public AccessControlActivity_ViewBinding(AccessControlActivity target, View source) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccessControlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before the fields makes any second unbind fail the null check above.
        this.target = null;

        target.mFrameLayout = null;
    }
}
