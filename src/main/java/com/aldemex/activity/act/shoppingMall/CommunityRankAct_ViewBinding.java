/*
 * Binds CommunityRankAct's mRecyclerView to the view with id recycler_view, and clears that
 * reference on unbind.
 */
package com.aldemex.activity.act.shoppingMall;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CommunityRankAct_ViewBinding implements Unbinder {
  private CommunityRankAct target;

  @UiThread
  public CommunityRankAct_ViewBinding(CommunityRankAct target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityRankAct target = this.target;
    // The target is cleared before the field is reset, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
