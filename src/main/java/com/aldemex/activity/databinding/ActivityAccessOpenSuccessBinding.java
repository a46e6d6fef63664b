/*
 * Gives callers typed references to the activity_access_open_success layout: a ConstraintLayout
 * root and six child views. inflate builds the layout and passes its root to bind. bind resolves
 * each child id in turn and creates the instance only when all of them are found; otherwise it
 * throws with the resource name of the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.PromoteComponent;

public final class ActivityAccessOpenSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final QMUIRoundButton btnRestart;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final PromoteComponent promote;

  @NonNull
  public final TextView titleTv;

  /**
   * Copies the references without any null checks; calling bind is what ensures all of them exist.
   */
  public ActivityAccessOpenSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull QMUIRoundButton btnRestart,
      @NonNull TextView infoTv, @NonNull LottieAnimationView lottie,
      @NonNull PromoteComponent promote, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRestart = btnRestart;
    this.infoTv = infoTv;
    this.lottie = lottie;
    this.promote = promote;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessOpenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessOpenSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by addView below, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_access_open_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessOpenSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any lookup that returns null leaves this block early with id still set to the id that
    // failed.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      QMUIRoundButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.promote;
      PromoteComponent promote = ViewBindings.findChildViewById(rootView, id);
      if (promote == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has passed, so a root of
      // another type throws ClassCastException rather than the missing-view error.
      return new ActivityAccessOpenSuccessBinding((ConstraintLayout) rootView, adContainer,
          btnRestart, infoTv, lottie, promote, titleTv);
    }
    // Example: if lottie is absent, the lookups for ad_container, btn_restart and info_tv succeed,
    // id stays at R.id.lottie, and the message ends in id/lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
