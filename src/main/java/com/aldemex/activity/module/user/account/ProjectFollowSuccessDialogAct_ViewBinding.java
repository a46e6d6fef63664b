/*
 * Binds the first button label, the close button and the Lottie animation view of the
 * project-follow success dialog to ProjectFollowSuccessDialogAct, and routes taps on the two
 * buttons to its onViewClicked. The binding keeps its own references to the two clickable views,
 * so unbind can remove their listeners after nulling the activity's three fields.
 */
package com.aldemex.activity.module.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public class ProjectFollowSuccessDialogAct_ViewBinding implements Unbinder {
  private ProjectFollowSuccessDialogAct target;

  /**
   * This shares its name with the activity's field, but it is the binding's own View reference,
   * used only to remove the listener. target.button1View is the separate field on the activity.
   */
  private View button1View;

  private View closeImageButtonView;

  @UiThread
  public ProjectFollowSuccessDialogAct_ViewBinding(final ProjectFollowSuccessDialogAct target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if the id is absent, and castView throws if the view
    // is not a TextView. The same view is then stored on both the activity and this binding.
    view = Utils.findRequiredView(source, R.id.button1_tv, "field 'mButton1Tv' and method 'onViewClicked'");
    target.button1View = Utils.castView(view, R.id.button1_tv, "field 'mButton1Tv'", TextView.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_button, "field 'mCloseImageButton' and method 'onViewClicked'");
    target.closeButton = Utils.castView(view, R.id.close_image_button, "field 'mCloseImageButton'", ImageButton.class);
    closeImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The animation view is only looked up and stored. It gets no listener, so it plays no part in
    // onViewClicked.
    target.lottieView = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'mLottie'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFollowSuccessDialogAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1View = null;
    target.closeButton = null;
    target.lottieView = null;

    // Removing the listeners drops the target reference that the anonymous listeners capture, so
    // the views no longer keep the activity reachable.
    button1View.setOnClickListener(null);
    button1View = null;
    closeImageButtonView.setOnClickListener(null);
    closeImageButtonView = null;
  }
}
