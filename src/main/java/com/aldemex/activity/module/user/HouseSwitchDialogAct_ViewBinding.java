/*
 * Connects views of the house-switch dialog layout to HouseSwitchDialogAct fields and sends taps
 * on the loading button and the close button to its onViewClicked, which gets the tapped view so
 * it can tell the two apart. The constructor needs source to already hold the inflated layout.
 * unbind undoes each field assignment and listener, and can run only once.
 */
package com.aldemex.activity.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LoadingButton;

public class HouseSwitchDialogAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value here means unbinding has
   * already happened.
   */
  private HouseSwitchDialogAct target;

  /**
   * Kept so unbind can remove the click listener. The target's field holds the same view, cast to
   * LoadingButton.
   */
  private View loadingButtonView;

  private View closeImageButtonView;

  @UiThread
  public HouseSwitchDialogAct_ViewBinding(final HouseSwitchDialogAct target, View source) {
    this.target = target;

    View view;
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mProjectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'mProjectTv'", TextView.class);
    // One lookup serves both the field and the listener. findRequiredView throws
    // IllegalStateException naming this description if the id is absent, and castView throws if
    // the view is not a LoadingButton.
    view = Utils.findRequiredView(source, R.id.loading_btn, "field 'mLoadingBtn' and method 'onViewClicked'");
    target.mLoadingBtn = Utils.castView(view, R.id.loading_btn, "field 'mLoadingBtn'", LoadingButton.class);
    loadingButtonView = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself on the next
    // main-thread pass, so a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_button, "field 'mCloseImageButton' and method 'onViewClicked'");
    target.mCloseImageButton = Utils.castView(view, R.id.close_image_button, "field 'mCloseImageButton'", ImageButton.class);
    closeImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseSwitchDialogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintTv = null;
    target.mProjectTv = null;
    target.mLoadingBtn = null;
    target.mCloseImageButton = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    loadingButtonView.setOnClickListener(null);
    loadingButtonView = null;
    closeImageButtonView.setOnClickListener(null);
    closeImageButtonView = null;
  }
}
