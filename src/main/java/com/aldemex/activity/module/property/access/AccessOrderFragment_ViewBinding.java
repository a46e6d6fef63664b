/*
 * Stores the single required recycler view of an AccessOrderFragment in its field and clears it on
 * unbind.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class AccessOrderFragment_ViewBinding implements Unbinder {
  private AccessOrderFragment target;

  @UiThread
  public AccessOrderFragment_ViewBinding(AccessOrderFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException when source has no recycler_view of type RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccessOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.mRecyclerView = null;
  }
}
