/*
 * Links the activity's recycler view field to its layout and releases it. The constructor looks up
 * R.id.recycler_view in the source view and stores it as a RecyclerView; unbind clears that field.
 */
package com.aldemex.activity.act.shoppingMall.payLogic;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class UnitCardActivity_ViewBinding implements Unbinder {
  private UnitCardActivity target;

  @UiThread
  public UnitCardActivity_ViewBinding(UnitCardActivity target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitCardActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
