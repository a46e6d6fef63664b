/*
 * Binds nine views of a KeeperEvaluateDialogFragment into the fragment's fields and unbinds them
 * by nulling each field. The views are a header image and name, three satisfied text views,
 * percent and value text, an info layout and a close image. The source passed in must be the
 * fragment's inflated view, since every lookup searches only beneath it.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class KeeperEvaluateDialogFragment_ViewBinding implements Unbinder {
    private KeeperEvaluateDialogFragment target;

    @UiThread
    public KeeperEvaluateDialogFragment_ViewBinding(KeeperEvaluateDialogFragment target, View source) {
        this.target = target;

        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'mHeadImg'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        // The three satisfied_tv ids are bound to three separate fields, numbered 1 to 3; a fourth
        // would need its own field, its own line here and in unbind, and an id in the layout.
        target.mSatisfiedTv1 = Utils.findRequiredViewAsType(source, R.id.satisfied_tv_1, "field 'mSatisfiedTv1'", TextView.class);
        target.mSatisfiedTv2 = Utils.findRequiredViewAsType(source, R.id.satisfied_tv_2, "field 'mSatisfiedTv2'", TextView.class);
        target.mSatisfiedTv3 = Utils.findRequiredViewAsType(source, R.id.satisfied_tv_3, "field 'mSatisfiedTv3'", TextView.class);
        target.mPercentTv = Utils.findRequiredViewAsType(source, R.id.percent_tv, "field 'mPercentTv'", TextView.class);
        target.mValueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'mValueTv'", TextView.class);
        target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
        target.mCloseImg = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'mCloseImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KeeperEvaluateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment's fields are nulled so its views can be released once the dialog's view is
        // gone, while the fragment object itself may stay alive.
        this.target = null;

        target.mHeadImg = null;
        target.mNameTv = null;
        target.mSatisfiedTv1 = null;
        target.mSatisfiedTv2 = null;
        target.mSatisfiedTv3 = null;
        target.mPercentTv = null;
        target.mValueTv = null;
        target.mInfoLayout = null;
        target.mCloseImg = null;
    }
}
