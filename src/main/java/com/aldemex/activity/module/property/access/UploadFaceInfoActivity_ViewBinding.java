/*
 * Binds the one recycler view of an UploadFaceInfoActivity into its field and releases it on
 * unbind, which is allowed once per binding.
 */
package com.aldemex.activity.module.property.access;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class UploadFaceInfoActivity_ViewBinding implements Unbinder {
  private UploadFaceInfoActivity target;

  @UiThread
  public UploadFaceInfoActivity_ViewBinding(UploadFaceInfoActivity target, View source) {
    this.target = target;

    // The quoted text only labels the field in the exception thrown when the view is absent or of
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadFaceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
