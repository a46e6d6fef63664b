/*
 * Looks up eight views by id inside a given root view, stores each in a matching field of an
 * EvaluateMemberActivity, and later clears those fields again. The constructor does every lookup
 * at once, so each id must exist under source. unbind reverses the binding and may run only once
 * per instance.
 */
package com.aldemex.activity.module.property.servicemember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class EvaluateMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; a null value here is what marks the
     * bindings as already cleared.
     */
    private EvaluateMemberActivity target;

    @UiThread
    public EvaluateMemberActivity_ViewBinding(EvaluateMemberActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // under source or the view is not of the given class, so a layout that drops or retypes a
        // view fails here rather than later.
        target.mRootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'mRootRl'", RelativeLayout.class);
        target.mSmallRl = Utils.findRequiredViewAsType(source, R.id.small_rl, "field 'mSmallRl'", RelativeLayout.class);
        target.mCloseImageBtnOutRl = Utils.findRequiredViewAsType(source, R.id.close_btn_out_rl, "field 'mCloseImageBtnOutRl'", RelativeLayout.class);
        target.mGotoPrepayQMImg = Utils.findRequiredViewAsType(source, R.id.goto_prepay, "field 'mGotoPrepayQMImg'", ImageView.class);
        target.mCloseImageBtn = Utils.findRequiredViewAsType(source, R.id.close_image_btn, "field 'mCloseImageBtn'", ImageButton.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mBtn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'mBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluateMemberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootRl = null;
        target.mSmallRl = null;
        target.mCloseImageBtnOutRl = null;
        target.mGotoPrepayQMImg = null;
        target.mCloseImageBtn = null;
        target.mNameTv = null;
        target.mEditText = null;
        target.mBtn = null;
    }
}
