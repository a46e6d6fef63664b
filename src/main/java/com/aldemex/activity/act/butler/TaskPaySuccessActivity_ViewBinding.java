/*
 * Looks up the price text, task number text, comment row and rating bar from the root view and
 * assigns them to TaskPaySuccessActivity's fields. A missing id or wrong type fails. It sets no
 * click listeners, because the activity attaches its own in initViewsAndEvents. unbind clears the
 * four fields.
 */
package com.aldemex.activity.act.butler;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class TaskPaySuccessActivity_ViewBinding implements Unbinder {
  private TaskPaySuccessActivity target;

  public TaskPaySuccessActivity_ViewBinding(TaskPaySuccessActivity target, View source) {
    this.target = target;

    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
    target.mTaskNoTv = Utils.findRequiredViewAsType(source, R.id.task_no_tv, "field 'mTaskNoTv'", TextView.class);
    target.commentLL = Utils.findRequiredViewAsType(source, R.id.commentLL, "field 'commentLL'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    TaskPaySuccessActivity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPriceTv = null;
    target.mTaskNoTv = null;
    target.commentLL = null;
    target.ratingBar = null;
  }
}
