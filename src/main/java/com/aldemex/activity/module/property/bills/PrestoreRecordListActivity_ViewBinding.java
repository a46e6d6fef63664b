/*
 * Binds the record list's recycler view to PrestoreRecordListActivity and clears it in unbind,
 * which throws once the target is already null.
 */
package com.aldemex.activity.module.property.bills;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class PrestoreRecordListActivity_ViewBinding implements Unbinder {
  private PrestoreRecordListActivity target;

  @UiThread
  public PrestoreRecordListActivity_ViewBinding(PrestoreRecordListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the field clear after this.target is set to
    // null to mark the binding released.
    PrestoreRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
