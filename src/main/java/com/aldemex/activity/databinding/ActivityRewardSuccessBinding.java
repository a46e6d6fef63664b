/*
 * Binds the activity_reward_success layout, a LinearLayout root holding a LottieAnimationView and
 * a price text view. inflate builds the tree and passes it to bind. bind finds both children by ID
 * and either returns the binding or throws NullPointerException naming the first missing one.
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

public final class ActivityRewardSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView priceTv;

  public ActivityRewardSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params. The addView below
    // attaches it when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reward_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the error path knows which view failed; if lottie is
      // missing, price_tv is never searched.
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, R.id.lottie);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, R.id.price_tv);
      if (priceTv == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new ActivityRewardSuccessBinding((LinearLayout) rootView, lottie, priceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
