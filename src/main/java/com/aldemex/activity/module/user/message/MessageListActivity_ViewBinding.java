/*
 * Looks up the recycler view with id recycler_view under the given root view and stores it in
 * MessageListActivity's mRecyclerView field using ButterKnife. unbind nulls that field and can run
 * only once: it clears the stored target first, so a second call throws IllegalStateException.
 */
package com.aldemex.activity.module.user.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        this.target = target;

        // If the id is missing or the view is not a RecyclerView, the lookup fails at once, and
        // the quoted text names the field in the error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
