/*
 * Binds five views of VisitCodeCreateActivity when constructed: a tag group, a reason row with its
 * label, a car row and a tip label. unbind nulls all five so the activity stops referencing its
 * layout.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.TagGroup;

public class VisitCodeCreateActivity_ViewBinding implements Unbinder {
    private VisitCodeCreateActivity target;

    @UiThread
    public VisitCodeCreateActivity_ViewBinding(VisitCodeCreateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when an id is missing or the view is
        // not of the requested class, so the layout must contain all five ids.
        target.mSexTagGroup = Utils.findRequiredViewAsType(source, R.id.sex_tag_group, "field 'mSexTagGroup'", TagGroup.class);
        target.mReasonLinearLayout = Utils.findRequiredViewAsType(source, R.id.visit_reason_ll, "field 'mReasonLinearLayout'", LinearLayout.class);
        target.mReasonTv = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'mReasonTv'", TextView.class);
        target.mDriveCarLinearLayout = Utils.findRequiredViewAsType(source, R.id.driver_car_ll, "field 'mDriveCarLinearLayout'", LinearLayout.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VisitCodeCreateActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null before it clears
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, in the same order; a new bound view
        // needs a line in both places.
        target.mSexTagGroup = null;
        target.mReasonLinearLayout = null;
        target.mReasonTv = null;
        target.mDriveCarLinearLayout = null;
        target.mTipTv = null;
    }
}
