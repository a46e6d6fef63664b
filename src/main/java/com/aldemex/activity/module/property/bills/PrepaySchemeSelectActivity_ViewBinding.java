/*
 * Binds the recycler view of this layout to PrepaySchemeSelectActivity and clears it in unbind,
 * which may be called only once per binding.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySchemeSelectActivity_ViewBinding implements Unbinder {
  private PrepaySchemeSelectActivity target;

  @UiThread
  public PrepaySchemeSelectActivity_ViewBinding(PrepaySchemeSelectActivity target, View source) {
    this.target = target;

    // Throws if recycler_view is missing or is not a RecyclerView, naming mRecyclerView in the
    // message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaySchemeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
