/*
 * Binds AroundInfoActivity's mRecyclerView to recycler_view in the source view and clears it in
 * unbind. A missing or wrongly typed view fails at construction, and a second unbind throws.
 */
package com.aldemex.activity.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AroundInfoActivity_ViewBinding implements Unbinder {
  private AroundInfoActivity target;

  @UiThread
  public AroundInfoActivity_ViewBinding(AroundInfoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AroundInfoActivity target = this.target;
    // target doubles as the bound flag; it is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
