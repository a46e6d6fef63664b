/*
 * Binds one recycler view from the source view into the activity's recyclerView field and releases
 * it on unbind. Unbind throws if the bindings were already cleared.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  private ReceiptDetailActivity activity;

  @UiThread
  public ReceiptDetailActivity_ViewBinding(ReceiptDetailActivity activity, View source) {
    this.activity = activity;
    // The quoted text names the field in the exception thrown when recycler_view is missing or is
    // not a RecyclerView.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.recyclerView = null;
  }
}
