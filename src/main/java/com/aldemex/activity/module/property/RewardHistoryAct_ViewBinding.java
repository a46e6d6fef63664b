/*
 * Binds RewardHistoryAct's recyclerView field to R.id.recycler_view in the given view tree,
 * requiring it to be a RecyclerView, and nulls it on unbind. A second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.aldemex.activity.module.property;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class RewardHistoryAct_ViewBinding implements Unbinder {
  private RewardHistoryAct target;

  public RewardHistoryAct_ViewBinding( RewardHistoryAct target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
