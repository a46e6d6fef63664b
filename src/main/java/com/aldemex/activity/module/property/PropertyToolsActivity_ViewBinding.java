/*
 * Binds PropertyToolsActivity's recycler_view into mRecyclerView and clears it in unbind.
 */
package com.aldemex.activity.module.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PropertyToolsActivity_ViewBinding implements Unbinder {
    private PropertyToolsActivity target;

    @UiThread
    public PropertyToolsActivity_ViewBinding(PropertyToolsActivity target, View source) {
        this.target = target;

        // Throws when source has no recycler_view or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking the target and nulling it before clearing makes a second unbind throw
        // IllegalStateException.
        PropertyToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
