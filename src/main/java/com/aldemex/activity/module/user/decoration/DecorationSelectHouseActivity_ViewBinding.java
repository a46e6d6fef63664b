/*
 * Binds the house-selection screen's RecyclerView, with id house_list, to the activity's houseList
 * field and clears it on unbind().
 */
package com.aldemex.activity.module.user.decoration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class DecorationSelectHouseActivity_ViewBinding implements Unbinder {
    private DecorationSelectHouseActivity target;

    @UiThread
    public DecorationSelectHouseActivity_ViewBinding(DecorationSelectHouseActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if source has no house_list view or it is not a
        // RecyclerView.
        target.houseList = Utils.findRequiredViewAsType(source, R.id.house_list, "field 'houseList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DecorationSelectHouseActivity target = this.target;
        // Only the first unbind() gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.houseList = null;
    }
}
