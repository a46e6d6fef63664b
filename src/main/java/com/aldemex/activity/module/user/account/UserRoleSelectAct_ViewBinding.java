/*
 * Looks up the role-selection screen's hint text, three radio buttons, their radio group and the
 * confirm control inside a given root view and stores them in the activity's fields; unbind()
 * later clears those fields and can succeed only once.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class UserRoleSelectAct_ViewBinding implements Unbinder {
    private UserRoleSelectAct target;

    /**
     * Must run on the UI thread; each lookup throws IllegalStateException if the id is absent from
     * source or the view is not of the requested class, and the quoted text only feeds that
     * message.
     */
    @UiThread
    public UserRoleSelectAct_ViewBinding(UserRoleSelectAct target, View source) {
        this.target = target;

        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'mHintTextView'", TextView.class);
        target.rbOwner = Utils.findRequiredViewAsType(source, R.id.rbOwner, "field 'mRbOwner'", RadioButton.class);
        target.rbRelatives = Utils.findRequiredViewAsType(source, R.id.rbRelatives, "field 'mRbRelatives'", RadioButton.class);
        target.rbRenter = Utils.findRequiredViewAsType(source, R.id.rbRenter, "field 'mRbRenter'", RadioButton.class);
        target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
        target.rgUserRole = Utils.findRequiredViewAsType(source, R.id.rgUserRole, "field 'mRgUserRole'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRoleSelectAct target = this.target;
        // A second unbind() finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintTextView = null;
        target.rbOwner = null;
        target.rbRelatives = null;
        target.rbRenter = null;
        target.confirmBtn = null;
        target.rgUserRole = null;
    }
}
