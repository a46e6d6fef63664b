/*
 * Wraps the activity_task_pay_success layout, a LinearLayout root with a nested LinearLayout, a
 * LottieAnimationView, a RatingBar and two TextViews. The inflate overloads produce the tree and
 * delegate to bind. bind finds each child by ID, stops at the first one missing and throws with
 * its resource name. Only a complete set of five yields a binding whose fields stay fixed.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ActivityTaskPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLL;

  /**
   * Typed as LottieAnimationView, so the view under lottie_result_pay must be that class or a
   * subclass.
   */
  @NonNull
  public final LottieAnimationView lottieResultPay;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView taskNoTv;

  public ActivityTaskPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLL, @NonNull LottieAnimationView lottieResultPay,
      @NonNull TextView priceTv, @NonNull RatingBar ratingBar, @NonNull TextView taskNoTv) {
    this.rootView = rootView;
    this.commentLL = commentLL;
    this.lottieResultPay = lottieResultPay;
    this.priceTv = priceTv;
    this.ratingBar = ratingBar;
    this.taskNoTv = taskNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the returned root is detached, and its layout params come from the XML
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below via addView, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_task_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskPaySuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is commentLL, lottie_result_pay, price_tv, ratingBar, task_no_tv. The error
    // reports whichever of these fails first.
    missingId: {
      id = R.id.commentLL;
      LinearLayout commentLL = ViewBindings.findChildViewById(rootView, id);
      if (commentLL == null) {
        break missingId;
      }

      id = R.id.lottie_result_pay;
      LottieAnimationView lottieResultPay = ViewBindings.findChildViewById(rootView, id);
      if (lottieResultPay == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      // The assignment to RatingBar casts the found view, so a mismatched type throws
      // ClassCastException rather than breaking out.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.task_no_tv;
      TextView taskNoTv = ViewBindings.findChildViewById(rootView, id);
      if (taskNoTv == null) {
        break missingId;
      }

      // Built only after all five lookups returned non-null views. The root must be a
      // LinearLayout.
      return new ActivityTaskPaySuccessBinding((LinearLayout) rootView, commentLL,
          lottieResultPay, priceTv, ratingBar, taskNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
