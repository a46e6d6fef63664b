/*
 * Assigns the list view and the RefreshLayout of ServiceBillListFragment by id, and fails through
 * ButterKnife if either is missing or has the wrong type. unbind nulls both fields and the target,
 * so a second unbind throws IllegalStateException.
 */
package com.aldemex.activity.act.service;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.commonview.RefreshLayout;

public class ServiceBillListFragment_ViewBinding implements Unbinder {
    private ServiceBillListFragment target;

    public ServiceBillListFragment_ViewBinding(ServiceBillListFragment target, View source) {
        this.target = target;

        target.mLvBillsAll = Utils.findRequiredViewAsType(source, R.id.lvBillsAll, "field 'mLvBillsAll'", ListView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        ServiceBillListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvBillsAll = null;
        target.mRefresh = null;
    }
}
