/*
 * Stores the layout's recycler_view RecyclerView in CarIllegalityListAct's recyclerView field when
 * constructed, and nulls it in unbind. A missing ID or a view of another type makes the lookup
 * throw.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CarIllegalityListAct_ViewBinding implements Unbinder {
    private CarIllegalityListAct target;

    @UiThread
    public CarIllegalityListAct_ViewBinding(CarIllegalityListAct target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarIllegalityListAct target = this.target;
        // unbind works once: target is cleared right after this check, so a second call throws
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
