/*
 * Butterknife binder for PayCardSelectActivity that binds the my_cards_lv RecyclerView into
 * mUnitCardsList and the activity_pay_card_select FrameLayout into mActivityPayCardSelect. unbind
 * nulls both fields and the target reference, and a second unbind throws.
 */
package com.aldemex.activity.module.shoppingMall.payLogic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PayCardSelectActivity_ViewBinding implements Unbinder {
    private PayCardSelectActivity target;

    @UiThread
    public PayCardSelectActivity_ViewBinding(PayCardSelectActivity target, View source) {
        this.target = target;

        target.mUnitCardsList = Utils.findRequiredViewAsType(source, R.id.my_cards_lv, "field 'mUnitCardsList'", RecyclerView.class);
        // The lookup throws unless activity_pay_card_select is present in source and is a
        // FrameLayout.
        target.mActivityPayCardSelect = Utils.findRequiredViewAsType(source, R.id.activity_pay_card_select, "field 'mActivityPayCardSelect'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayCardSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUnitCardsList = null;
        target.mActivityPayCardSelect = null;
    }
}
