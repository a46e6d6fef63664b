/*
 * Binds the recycler view into CarManageDemoAct on construction and clears it on unbind.
 */
package com.aldemex.activity.module.community.CardTest.demo2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarManageDemoAct_ViewBinding implements Unbinder {
    private CarManageDemoAct target;

    @UiThread
    public CarManageDemoAct_ViewBinding(CarManageDemoAct target, View source) {
        this.target = target;

        // Looks up recycler_view in source and casts it; the field name string labels the error if
        // it is missing.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarManageDemoAct target = this.target;
        // target is set to null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
