/*
 * Assigns the four views of ServiceBillDetailAct by id from a root view, and fails inside
 * findRequiredViewAsType if any view is missing or has another type. unbind clears those fields
 * and the target again.
 */
package com.aldemex.activity.act.service;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceBillDetailAct_ViewBinding implements Unbinder {
    private ServiceBillDetailAct target;

    public ServiceBillDetailAct_ViewBinding(ServiceBillDetailAct target, View source) {
        this.target = target;

        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusTv'", TextView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        ServiceBillDetailAct target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimeTv = null;
        target.mStatusTv = null;
        target.mPriceTv = null;
        target.mListView = null;
    }
}
