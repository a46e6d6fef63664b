/*
 * Attaches the timeline RecyclerView from the given source view to the activity and clears it
 * again on unbind.
 */
package com.aldemex.activity.act.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ExpressTimeLineActivity_ViewBinding implements Unbinder {
  private ExpressTimeLineActivity target;

  @UiThread
  public ExpressTimeLineActivity_ViewBinding(ExpressTimeLineActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the view is missing or is not a RecyclerView.
    target.rvExpressesTimeline = Utils.findRequiredViewAsType(source, R.id.rvExpressesTimeline, "field 'rvExpressesTimeline'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressTimeLineActivity target = this.target;
    // Clearing target makes any second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvExpressesTimeline = null;
  }
}
