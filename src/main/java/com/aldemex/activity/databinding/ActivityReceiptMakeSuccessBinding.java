/*
 * Binds the activity_receipt_make_success layout, whose root is a RelativeLayout holding a
 * LottieAnimationView, a button and two text views. Callers use one of the inflate methods, which
 * feed the tree to bind. bind resolves each child by ID in order and either returns a fully
 * populated binding or throws NullPointerException naming the first child it could not find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

/**
 * 开具成功页面
 */
public final class ActivityReceiptMakeSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieViewAddSuccess;

  @NonNull
  public final Button reviewBtn;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckResultTips;

  /**
   * Plain assignment; no view is checked for null here.
   */
  public ActivityReceiptMakeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieViewAddSuccess, @NonNull Button reviewBtn,
      @NonNull TextView tvCheckResult, @NonNull TextView tvCheckResultTips) {
    this.rootView = rootView;
    this.lottieViewAddSuccess = lottieViewAddSuccess;
    this.reviewBtn = reviewBtn;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckResultTips = tvCheckResultTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptMakeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptMakeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call uses false, so parent contributes only layout params. The addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_make_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptMakeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and lands on the error path with id set to the failed lookup. For
    // example, if review_btn is absent, id stays R.id.review_btn and the two text views are never
    // searched.
    missingId: {
      id = R.id.lottie_view_add_success;
      LottieAnimationView lottieViewAddSuccess = ViewBindings.findChildViewById(rootView, R.id.lottie_view_add_success);
      if (lottieViewAddSuccess == null) {
        break missingId;
      }

      id = R.id.review_btn;
      Button reviewBtn = ViewBindings.findChildViewById(rootView, R.id.review_btn);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.tvCheckResult;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, R.id.tvCheckResult);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tvCheckResultTips;
      TextView tvCheckResultTips = ViewBindings.findChildViewById(rootView, R.id.tvCheckResultTips);
      if (tvCheckResultTips == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all four children are found.
      return new ActivityReceiptMakeSuccessBinding((RelativeLayout) rootView,
          lottieViewAddSuccess, reviewBtn, tvCheckResult, tvCheckResultTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
