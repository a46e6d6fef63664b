/*
 * Binds the recycler view of PrepaySelSchemeDetailActivity's layout and clears it on unbind, which
 * works only once.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrepaySelSchemeDetailActivity_ViewBinding implements Unbinder {
  private PrepaySelSchemeDetailActivity target;

  @UiThread
  public PrepaySelSchemeDetailActivity_ViewBinding(PrepaySelSchemeDetailActivity target,
      View source) {
    this.target = target;

    // Uses the same recycler_view id as PrepaySchemeSelectActivity, but the lookup is confined to
    // this source, so each screen gets its own RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepaySelSchemeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
