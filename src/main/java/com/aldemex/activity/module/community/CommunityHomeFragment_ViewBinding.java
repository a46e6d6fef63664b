/*
 * Binds CommunityHomeFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each of the seven required views by id and type and stores it on the
 * fragment. unbind() sets them back to null, and a second call throws.
 */
package com.aldemex.activity.module.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.widget.view.CommunityFilterHeadLayout;
import com.aldemex.activity.widget.view.CommunityFilterLayout;
import com.aldemex.activity.common.widget.view.SmartRefreshLayout;
import com.aldemex.activity.module.community.communityHeader.CommunityHeaderView;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  private CommunityHomeFragment target;

  @UiThread
  public CommunityHomeFragment_ViewBinding(CommunityHomeFragment target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCommunityHeaderView = Utils.findRequiredViewAsType(source, R.id.community_header_view, "field 'mCommunityHeaderView'", CommunityHeaderView.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.community_filter_layout, "field 'mFilterLayout'", CommunityFilterLayout.class);
    target.mFilterHeadLayout = Utils.findRequiredViewAsType(source, R.id.community_filter_head_layout, "field 'mFilterHeadLayout'", CommunityFilterHeadLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mActionButton = Utils.findRequiredViewAsType(source, R.id.action_btn, "field 'mActionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityHomeFragment target = this.target;
    // The binding can be cleared only once: target is set to null first, so a repeated unbind()
    // call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mCommunityHeaderView = null;
    target.mFilterLayout = null;
    target.mFilterHeadLayout = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mActionButton = null;
  }
}
