/*
 * Connects the rating bar and comment field to TaskCommentAct's fields, failing if an id is
 * missing or has the wrong type. It attaches one debounced click listener to each of the four
 * quick-reply text views. Every listener calls onViewClicked with the clicked view, so the
 * activity tells them apart by id. The four views are kept only so that unbind can detach their
 * listeners.
 */
package com.aldemex.activity.act.butler;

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
   * These views have no matching fields on the activity and are held here only to clear their
   * listeners.
   */
  private View textView1;
  private View textView2;
  private View textView3;
  private View textView4;

  public TaskCommentAct_ViewBinding(final TaskCommentAct target, View source) {
    this.target = target;

    View view;
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.commentEditText = Utils.findRequiredViewAsType(source, R.id.commentEditText, "field 'commentEditText'", EditText.class);
    // This lookup fails if textView1 is missing from the layout, even though the activity never
    // stores it.
    view = Utils.findRequiredView(source, R.id.textView1, "method 'onViewClicked'");
    textView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView2, "method 'onViewClicked'");
    textView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView3, "method 'onViewClicked'");
    textView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView4, "method 'onViewClicked'");
    textView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCommentAct target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.commentEditText = null;

    // Clearing each listener drops the reference its anonymous class holds to the activity.
    textView1.setOnClickListener(null);
    textView1 = null;
    textView2.setOnClickListener(null);
    textView2 = null;
    textView3.setOnClickListener(null);
    textView3 = null;
    textView4.setOnClickListener(null);
    textView4 = null;
  }
}
