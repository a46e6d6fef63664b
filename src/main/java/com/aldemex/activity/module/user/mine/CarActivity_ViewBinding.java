/*
 * Binds the two LinearLayout containers, car_content_container and carport_content_container, into
 * CarActivity's fields and clears both on unbind.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarActivity_ViewBinding implements Unbinder {
    private CarActivity target;

    @UiThread
    public CarActivity_ViewBinding(CarActivity target, View source) {
        this.target = target;

        // Both IDs must be present in the layout as LinearLayouts; otherwise the constructor
        // throws at the failing lookup.
        target.mCarContentLayout = Utils.findRequiredViewAsType(source, R.id.car_content_container, "field 'mCarContentLayout'", LinearLayout.class);
        target.mCarportContentLayout = Utils.findRequiredViewAsType(source, R.id.carport_content_container, "field 'mCarportContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is nulled before the fields, any later unbind call fails the check above.
        this.target = null;

        target.mCarContentLayout = null;
        target.mCarportContentLayout = null;
    }
}
