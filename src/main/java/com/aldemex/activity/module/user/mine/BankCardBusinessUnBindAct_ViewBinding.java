/*
 * Looks up the status, time and car-number text views and the unbind button in
 * BankCardBusinessUnBindAct's layout and assigns them to the activity's fields; unbind sets all
 * four back to null.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class BankCardBusinessUnBindAct_ViewBinding implements Unbinder {
    private BankCardBusinessUnBindAct target;

    @UiThread
    public BankCardBusinessUnBindAct_ViewBinding(BankCardBusinessUnBindAct target, View source) {
        this.target = target;

        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mCarNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'mCarNumberTv'", TextView.class);
        // The button only gets a field here; this binding attaches no click listener to it.
        target.mUnbindBtn = Utils.findRequiredViewAsType(source, R.id.unbind_btn, "field 'mUnbindBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardBusinessUnBindAct target = this.target;
        // A second unbind throws here, because the first one nulls target before it clears the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mStatusTv = null;
        target.mTimeTv = null;
        target.mCarNumberTv = null;
        target.mUnbindBtn = null;
    }
}
