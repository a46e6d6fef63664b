/*
 * Stores the layout's recycler_view RecyclerView in AccountDeleteSubmitActivity's recyclerView
 * field when constructed, and clears it in unbind. The lookup throws if the ID is absent or the
 * view is not a RecyclerView.
 */
package com.aldemex.activity.module.user.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AccountDeleteSubmitActivity_ViewBinding implements Unbinder {
    private AccountDeleteSubmitActivity target;

    @UiThread
    public AccountDeleteSubmitActivity_ViewBinding(AccountDeleteSubmitActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountDeleteSubmitActivity target = this.target;
        // unbind works only once: target is nulled right after this check, so any later call
        // throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
