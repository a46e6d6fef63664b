/*
 * Binds SplashAct's annotated fields by view id and routes clicks on the counter text to
 * onViewClicked through ButterKnife's debouncing listener. unbind reverses this by nulling the
 * fields and removing that listener, and may run only once.
 */
package com.aldemex.activity.module.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;

public class SplashAct_ViewBinding implements Unbinder {
  private SplashAct target;

  private View viewCounterTextView;

  @UiThread
  public SplashAct_ViewBinding(final SplashAct target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.counterTextView, "field 'mCounterTextView' and method 'onViewClicked'");
    target.mCounterTextView = Utils.castView(view, R.id.counterTextView, "field 'mCounterTextView'", TextView.class);
    // Kept so unbind can remove the click listener after the target's field is nulled.
    viewCounterTextView = view;
    // The debouncing listener drops repeat taps that arrive too close together, so one quick
    // double tap skips only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'mVersionTextView'", TextView.class);
    target.mDefaultVideoViewMaskView = Utils.findRequiredView(source, R.id.video_view_mask_view, "field 'mDefaultVideoViewMaskView'");
    target.mDefaultVideoFl = Utils.findRequiredViewAsType(source, R.id.video_fl, "field 'mDefaultVideoFl'", FrameLayout.class);
    target.mAdRl = Utils.findRequiredViewAsType(source, R.id.ad_rl, "field 'mAdRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashAct target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCounterTextView = null;
    target.mVersionTextView = null;
    target.mDefaultVideoViewMaskView = null;
    target.mDefaultVideoFl = null;
    target.mAdRl = null;

    viewCounterTextView.setOnClickListener(null);
    viewCounterTextView = null;
  }
}
