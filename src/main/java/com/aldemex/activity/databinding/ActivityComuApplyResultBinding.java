/*
 * Binds a LinearLayout-rooted result layout holding an image, two text views, a Lottie animation
 * view and a button. Both inflate overloads pass the new tree to bind. bind runs five lookups in
 * order and builds the holder only when all succeed; otherwise it throws with the resource name of
 * the first missing view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ActivityComuApplyResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView infoTv;

  /**
   * Kept as LottieAnimationView so callers can drive its animation without casting.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final Button viewBtn;

  public ActivityComuApplyResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView infoTv, @NonNull LottieAnimationView lottie, @NonNull TextView statusTv,
      @NonNull Button viewBtn) {
    this.rootView = rootView;
    this.img = img;
    this.infoTv = infoTv;
    this.lottie = lottie;
    this.statusTv = statusTv;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComuApplyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComuApplyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the root gets parent's layout params
    // first. addView below then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_comu_apply_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComuApplyResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checks run img, info_tv, lottie, status_tv, view_btn; if info_tv and view_btn are both
      // absent, the error names info_tv.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.view_btn;
      // A view with this id of a type other than Button throws ClassCastException at this
      // assignment.
      Button viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-LinearLayout root throws here.
      return new ActivityComuApplyResultBinding((LinearLayout) rootView, img, infoTv, lottie,
          statusTv, viewBtn);
    }
    // Built from the id left by the break, not from any later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
