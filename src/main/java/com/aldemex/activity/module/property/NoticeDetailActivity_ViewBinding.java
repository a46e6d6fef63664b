/*
 * Binds NoticeDetailActivity's comment list, refresh layout and comment container from a root view
 * through ButterKnife, and sets them back to null in unbind. The constructor needs the activity's
 * layout to be inflated already, because every lookup is required.
 */
package com.aldemex.activity.module.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when source lacks the id or the view is not of the given
        // class; the quoted string names the field in that error.
        target.mCommentList = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'mCommentList'", CommentRecyclerList.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mContainter = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'mContainter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommentList = null;
        target.mRefreshLayout = null;
        target.mContainter = null;
    }
}
