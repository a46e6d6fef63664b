/*
 * Binds a LinearLayout screen holding a Lottie animation view and a tips text view. The inflate
 * overloads create the tree and pass it to bind, which finds the animation first and the text
 * second. It then wraps them in a binding with final fields. If either is missing, a
 * NullPointerException names the first absent id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

@SuppressWarnings( "all")
public final class ActMineCancelCountApplySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvCheckResultTips;

  public ActMineCancelCountApplySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView tvCheckResultTips) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvCheckResultTips = tvCheckResultTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineCancelCountApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout attributes were not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineCancelCountApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is the job of the addView below. That
    // call fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_mine_cancel_count_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineCancelCountApplySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If both views are missing, lottie is reported, since the break after its failed lookup skips
    // tvCheckResultTips.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvCheckResultTips;
      TextView tvCheckResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResultTips == null) {
        break missingId;
      }

      // A ClassCastException here signals a root that is not a LinearLayout.
      return new ActMineCancelCountApplySuccessBinding((LinearLayout) rootView, lottie,
          tvCheckResultTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
