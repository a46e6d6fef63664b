/*
 * Binds the comment screen's three views by id into the activity's fields: the comment list, the
 * recycler view and the linear layout container. unbind clears those fields and forgets the
 * target. A second unbind throws because the stored target is already null.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public class CommunityActCommentActivity_ViewBinding implements Unbinder {
    private CommunityActCommentActivity target;

    @UiThread
    public CommunityActCommentActivity_ViewBinding(CommunityActCommentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, so the layout must provide all three views.
        target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mCommentList'", CommentRecyclerList.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'container'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityActCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentList = null;
        target.mRecyclerView = null;
        target.container = null;
    }
}
