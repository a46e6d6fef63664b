/*
 * Binds the act_mine_modify_phone_num_success layout: a LinearLayout root, a LottieAnimationView
 * with the id lottie, and the tvMineNewPhone TextView. The inflate overloads build the tree from
 * the layout and then rely on bind for every lookup. bind resolves both children in order and
 * builds the binding only if both exist. If either is missing, bind throws a NullPointerException
 * naming the first missing id.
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

public final class ActMineModifyPhoneNumSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * LottieAnimationView comes from the Lottie library, so the layout must declare that class under
   * the lottie id for the cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView newPhoneText;

  /**
   * Stores the root and both views unchecked; bind has already rejected a null for either child.
   */
  public ActMineModifyPhoneNumSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView newPhoneText) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.newPhoneText = newPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineModifyPhoneNumSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineModifyPhoneNumSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_mine_modify_phone_num_success, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineModifyPhoneNumSuccessBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error message.
    int id;
    // If lottie is missing, tvMineNewPhone is never searched for, and the error names lottie.
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tvMineNewPhone;
      TextView newPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (newPhoneText == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout root is not a LinearLayout.
      return new ActMineModifyPhoneNumSuccessBinding((LinearLayout) rootView, lottieView,
          newPhoneText);
    }
    // getResourceName expands the numeric id into a package:id/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
