/*
 * Butter Knife binding for ButlerFragment: the constructor looks up each required view by id in
 * the inflated source and assigns it to the fragment's matching field, and unbind later clears
 * them. Each lookup fails with a message naming the field if the view is absent or of the wrong
 * type. unbind nulls every bound field and the stored target, so the fragment no longer points at
 * the views, and a second call throws.
 */
package com.aldemex.activity.module.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class ButlerFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null check is what detects a repeated unbind.
   */
  private ButlerFragment target;

  @UiThread
  public ButlerFragment_ViewBinding(ButlerFragment target, View source) {
    this.target = target;

    // Each description string names the field so a layout missing an id fails with a readable
    // message.
    target.mTopRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'mTopRl'", RelativeLayout.class);
    target.contentFrameLayout = Utils.findRequiredViewAsType(source, R.id.contentFrameLayout, "field 'contentFrameLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", LinearLayout.class);
    target.butlerNameTextView = Utils.findRequiredViewAsType(source, R.id.butlerNameTextView, "field 'butlerNameTextView'", TextView.class);
    target.projectTextView = Utils.findRequiredViewAsType(source, R.id.projectTextView, "field 'projectTextView'", TextView.class);
    target.titleRightImageView = Utils.findRequiredViewAsType(source, R.id.titleRightImageView, "field 'titleRightImageView'", ImageView.class);
    target.errorDetailTextView = Utils.findRequiredViewAsType(source, R.id.errorDetailTextView, "field 'errorDetailTextView'", TextView.class);
    target.errorButtonTextView = Utils.findRequiredViewAsType(source, R.id.errorButtonTextView, "field 'errorButtonTextView'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ButlerFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the fragment.
    this.target = null;

    target.mTopRl = null;
    target.contentFrameLayout = null;
    target.titleView = null;
    target.butlerNameTextView = null;
    target.projectTextView = null;
    target.titleRightImageView = null;
    target.errorDetailTextView = null;
    target.errorButtonTextView = null;
    target.errorLinearLayout = null;
  }
}
