/*
 * Butterknife binder for NeighborPlanResumeAct that binds the desc_tv TextView into mDescTv.
 * unbind releases it and the activity reference, and it refuses to run twice.
 */
package com.aldemex.activity.module.shoppingMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class NeighborPlanResumeAct_ViewBinding implements Unbinder {
    private NeighborPlanResumeAct target;

    @UiThread
    public NeighborPlanResumeAct_ViewBinding(NeighborPlanResumeAct target, View source) {
        this.target = target;

        // The id desc_tv is looked up in source, which is the activity's view tree. It must exist
        // there and be a TextView, or binding throws.
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NeighborPlanResumeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDescTv = null;
    }
}
