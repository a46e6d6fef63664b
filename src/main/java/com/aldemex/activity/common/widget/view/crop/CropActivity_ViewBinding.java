/*
 * Connects CropActivity's cancel and sure views to its fields and routes their clicks, through a
 * debouncing listener, to the activity's onClick. unbind undoes this.
 */
package com.aldemex.activity.common.widget.view.crop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  private View cancelView;

  private View sureView;

  @UiThread
  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id, and its message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelTv' and method 'onClick'");
    target.cancelView = Utils.castView(view, R.id.cancel, "field 'mCancelTv'", TextView.class);
    // The view is also kept here because unbind nulls the activity's field first and still needs
    // the view to remove its listener.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSureTv' and method 'onClick'");
    target.sureView = Utils.castView(view, R.id.sure, "field 'mSureTv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropActivity target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
    target.sureView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
