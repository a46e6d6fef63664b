/*
 * Binds ServiceBillPrepayListActivity's five views from the source view by id into its fields and
 * routes clicks on pre_pay_btn through a debounced listener to onPrepayClick. unbind nulls the
 * fields, detaches that listener and throws if called twice.
 */
package com.aldemex.activity.act.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceBillPrepayListActivity_ViewBinding implements Unbinder {
    private ServiceBillPrepayListActivity target;

    /**
     * Only the prepay button is clickable, so it is the one view kept for detaching its listener
     * in unbind.
     */
    private View viewPrePayBtn;

    public ServiceBillPrepayListActivity_ViewBinding(final ServiceBillPrepayListActivity target, View source) {
        this.target = target;

        View view;
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mHouseTv = Utils.findRequiredViewAsType(source, R.id.house_tv, "field 'mHouseTv'", TextView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.pre_pay_btn, "field 'mPrePayBtn' and method 'onPrepayClick'");
        target.mPrePayBtn = Utils.castView(view, R.id.pre_pay_btn, "field 'mPrePayBtn'", TextView.class);
        viewPrePayBtn = view;
        // The anonymous listener captures the activity, so the activity stays reachable from the
        // button until unbind sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPrepayClick();
            }
        });
    }

    @Override
    public void unbind() {
        ServiceBillPrepayListActivity target = this.target;
        // Clearing this.target before the fields makes a repeated unbind fail at once instead of
        // touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPriceTv = null;
        target.mHouseTv = null;
        target.mFrameLayout = null;
        target.mListView = null;
        target.mPrePayBtn = null;

        viewPrePayBtn.setOnClickListener(null);
        viewPrePayBtn = null;
    }
}
