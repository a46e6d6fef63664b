/*
 * Assigns the activity's recycler view from the recycler_view id in the given view tree and clears
 * it on unbind. Unbind fails with IllegalStateException if called a second time.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptListActivity_ViewBinding implements Unbinder {
  private ReceiptListActivity activity;

  @UiThread
  public ReceiptListActivity_ViewBinding(ReceiptListActivity activity, View source) {
    // Kept so that unbind can reach the activity's field later; the constructor does not keep
    // source.
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mRecyclerView = null;
  }
}
