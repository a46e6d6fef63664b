/*
 * Binds the single RecyclerView of MessageListAct to mRecyclerView and clears it again in unbind.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MessageListAct_ViewBinding implements Unbinder {
    private MessageListAct target;

    @UiThread
    public MessageListAct_ViewBinding(MessageListAct target, View source) {
        this.target = target;

        // The lookup throws with the quoted field name if the layout has no recycler_view id.
        View recyclerView = Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = Utils.castView(recyclerView, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws rather than silently doing nothing.
        MessageListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
