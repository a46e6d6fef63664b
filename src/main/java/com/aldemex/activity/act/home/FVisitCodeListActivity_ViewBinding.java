/*
 * Looks up the RecyclerView, the content LinearLayout and the TwinklingRefreshLayout by id in the
 * source view and assigns them to the activity's fields at construction; findRequiredViewAsType
 * returns each view as the requested type. unbind sets those three fields to null and drops the
 * target reference, so the activity no longer holds those views. A second unbind throws
 * IllegalStateException.
 */
package com.aldemex.activity.act.home;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class FVisitCodeListActivity_ViewBinding implements Unbinder {
  private FVisitCodeListActivity target;

  public FVisitCodeListActivity_ViewBinding(FVisitCodeListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", android.widget.LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FVisitCodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mContentLayout = null;
    target.mRefreshLayout = null;
  }
}
