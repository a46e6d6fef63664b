/*
 * Binds the post fragment's content, list and refresh views by id from its root view, and releases
 * them on unbind.
 */
package com.aldemex.activity.module.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;

public class CommunityPostFragment_ViewBinding implements Unbinder {
  private CommunityPostFragment target;

  @UiThread
  public CommunityPostFragment_ViewBinding(CommunityPostFragment target, View source) {
    this.target = target;

    // All three lookups fail immediately when the layout lacks an id or holds a view of the wrong
    // type, here a RelativeLayout for the content area.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostFragment target = this.target;
    // Guards against a double unbind; after the fields below are nulled, the fragment no longer
    // holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
