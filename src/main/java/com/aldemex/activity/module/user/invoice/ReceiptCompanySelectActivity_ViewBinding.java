/*
 * Finds the recycler view in a screen's view tree and assigns it to the activity, then nulls that
 * field on unbind. Unbind works once after construction and throws on a repeat call.
 */
package com.aldemex.activity.module.user.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ReceiptCompanySelectActivity_ViewBinding implements Unbinder {
  private ReceiptCompanySelectActivity activity;

  @UiThread
  public ReceiptCompanySelectActivity_ViewBinding(ReceiptCompanySelectActivity activity,
      View source) {
    this.activity = activity;
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptCompanySelectActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the view field, so a second unbind stops at the null check
    // above and never touches the activity again.
    this.activity = null;

    activity.mRecyclerView = null;
  }
}
