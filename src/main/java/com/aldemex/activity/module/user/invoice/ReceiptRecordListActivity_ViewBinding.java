/*
 * Looks up the recycler view for the record list screen, stores it in the activity's recyclerView
 * field and clears it on unbind. Unbind throws when the bindings are already cleared.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptRecordListActivity_ViewBinding implements Unbinder {
  private ReceiptRecordListActivity activity;

  @UiThread
  public ReceiptRecordListActivity_ViewBinding(ReceiptRecordListActivity activity, View source) {
    this.activity = activity;
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptRecordListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this line the binder no longer references the activity, so it does not keep the
    // activity reachable even if the binder itself outlives it.
    this.activity = null;

    activity.recyclerView = null;
  }
}
