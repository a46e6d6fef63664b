/*
 * Binds five views of an EvaluateMemberOnceTipActivity layout, from a CoordinatorLayout root down
 * to a tip image and text, into fields of that activity, and nulls them again on unbind. Binding
 * happens entirely in the constructor, and unbind may be called once.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class EvaluateMemberOnceTipActivity_ViewBinding implements Unbinder {
    private EvaluateMemberOnceTipActivity target;

    @UiThread
    public EvaluateMemberOnceTipActivity_ViewBinding(EvaluateMemberOnceTipActivity target, View source) {
        this.target = target;

        // The root is looked up as the AndroidX CoordinatorLayout, so the element at root_layout
        // must be that class or a subclass, or this call throws.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", CoordinatorLayout.class);
        target.mContentRl = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentRl'", RelativeLayout.class);
        target.mCloseImageBtn = Utils.findRequiredViewAsType(source, R.id.close_image_btn, "field 'mCloseImageBtn'", ImageButton.class);
        target.mTipImg = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'mTipImg'", ImageView.class);
        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'mTipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateMemberOnceTipActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLayout = null;
        target.mContentRl = null;
        target.mCloseImageBtn = null;
        target.mTipImg = null;
        target.mTipTv = null;
    }
}
