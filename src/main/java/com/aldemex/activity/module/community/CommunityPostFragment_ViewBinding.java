/*
 * ButterKnife binding for CommunityPostFragment. The constructor looks up three views in source by
 * id and assigns them to the fragment's fields. unbind nulls those fields and can run only once
 * per binding.
 */
package com.aldemex.activity.module.community;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.aldemex.activity.R;

public class CommunityPostFragment_ViewBinding implements Unbinder {
  private CommunityPostFragment target;

  public CommunityPostFragment_ViewBinding(CommunityPostFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type. The field name in the message identifies which lookup failed.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommunityPostFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
