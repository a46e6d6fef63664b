/*
 * Binds the fragment's only view, expand_list, into mListView. unbind nulls it and throws if the
 * bindings were already cleared.
 */
package com.aldemex.activity.act.service;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ServiceBillUnpaidListFragment_ViewBinding implements Unbinder {
    private ServiceBillUnpaidListFragment target;

    public ServiceBillUnpaidListFragment_ViewBinding(ServiceBillUnpaidListFragment target, View source) {
        this.target = target;

        // The fragment's ButterKnife.bind call in initViews reaches this constructor, and that
        // call runs before the list adapter is built.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'mListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        ServiceBillUnpaidListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}
