/*
 * Binds TaskCommentAct's rating bar and comment editor, and sends clicks on four text views to one
 * handler, onViewClicked. The handler receives the clicked view, so the activity learns which of
 * the four was tapped. The four views are held here so unbind can remove each listener after the
 * fields are nulled, and unbind throws on a second call.
 */
package com.aldemex.activity.module.property.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class TaskCommentAct_ViewBinding implements Unbinder {
  private TaskCommentAct target;

  /**
   * One reference for each clickable text view; none of them has a field in the activity.
   */
  private View textView1View;
  private View textView2View;
  private View textView3View;
  private View textView4View;

  @UiThread
  public TaskCommentAct_ViewBinding(TaskCommentAct target, View view) {
    this.target = target;

    View view1;
    View view2;
    View view3;
    View view4;
    target.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.commentEditText = Utils.findRequiredViewAsType(view, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    view1 = Utils.findRequiredView(view, R.id.textView1, "method 'onViewClicked'");
    textView1View = view1;
    // Each view gets its own debouncing listener, but ButterKnife keeps the debounce flag static.
    // So if two of these views are tapped in the same instant, only the first tap is delivered.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the view this listener is attached to, so here onViewClicked receives
        // textView1's view.
        target.onViewClicked(clickedView);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.textView2, "method 'onViewClicked'");
    textView2View = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view3 = Utils.findRequiredView(view, R.id.textView3, "method 'onViewClicked'");
    textView3View = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view4 = Utils.findRequiredView(view, R.id.textView4, "method 'onViewClicked'");
    textView4View = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCommentAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.commentEditText = null;

    // Listeners are cleared in the order they were set. All four references are non-null, because
    // the constructor either set them all or threw.
    textView1View.setOnClickListener(null);
    textView1View = null;
    textView2View.setOnClickListener(null);
    textView2View = null;
    textView3View.setOnClickListener(null);
    textView3View = null;
    textView4View.setOnClickListener(null);
    textView4View = null;
  }
}
