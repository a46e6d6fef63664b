/*
 * Binds the views of the module_month_service_evaluation layout to typed final fields so callers
 * can reach them without their own lookups. Either inflate overload creates the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one that is absent. On success the constructor stores the root and every child found;
 * on failure bind throws a NullPointerException naming the missing id. The object holds no other
 * state, and each field keeps pointing at the same view for the life of the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.RatingBar;

/**
 * Instances only hold references; nothing here sets text, ratings or progress, so callers fill the
 * views after binding.
 */
public final class ModuleMonthServiceEvaluationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divideView;

  @NonNull
  public final RatingBar evaluationRatingBar;

  @NonNull
  public final TextView fivePointTv;

  @NonNull
  public final ProgressBar fiveProgress;

  @NonNull
  public final TextView fourPointTv;

  @NonNull
  public final ProgressBar fourProgress;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView onePointTv;

  @NonNull
  public final ProgressBar oneProgress;

  @NonNull
  public final TextView threePointTv;

  @NonNull
  public final ProgressBar threeProgress;

  @NonNull
  public final View topDivideView;

  @NonNull
  public final TextView totalCountTv;

  @NonNull
  public final TextView totalInfoTv;

  @NonNull
  public final LinearLayout totalPointLayout;

  @NonNull
  public final RatingBar totalPointRatingBar;

  @NonNull
  public final TextView totalPointTv;

  @NonNull
  public final TextView twoPointTv;

  @NonNull
  public final ProgressBar twoProgress;

  /**
   * Each argument is stored as given with no checks; bind is the path that ensures every one was
   * found in the same tree as rootView.
   */
  public ModuleMonthServiceEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divideView,
      @NonNull RatingBar evaluationRatingBar, @NonNull TextView fivePointTv,
      @NonNull ProgressBar fiveProgress, @NonNull TextView fourPointTv,
      @NonNull ProgressBar fourProgress, @NonNull TextView infoTv, @NonNull TextView onePointTv,
      @NonNull ProgressBar oneProgress, @NonNull TextView threePointTv,
      @NonNull ProgressBar threeProgress, @NonNull View topDivideView,
      @NonNull TextView totalCountTv, @NonNull TextView totalInfoTv,
      @NonNull LinearLayout totalPointLayout, @NonNull RatingBar totalPointRatingBar,
      @NonNull TextView totalPointTv, @NonNull TextView twoPointTv,
      @NonNull ProgressBar twoProgress) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divideView = divideView;
    this.evaluationRatingBar = evaluationRatingBar;
    this.fivePointTv = fivePointTv;
    this.fiveProgress = fiveProgress;
    this.fourPointTv = fourPointTv;
    this.fourProgress = fourProgress;
    this.infoTv = infoTv;
    this.onePointTv = onePointTv;
    this.oneProgress = oneProgress;
    this.threePointTv = threePointTv;
    this.threeProgress = threeProgress;
    this.topDivideView = topDivideView;
    this.totalCountTv = totalCountTv;
    this.totalInfoTv = totalInfoTv;
    this.totalPointLayout = totalPointLayout;
    this.totalPointRatingBar = totalPointRatingBar;
    this.totalPointTv = totalPointTv;
    this.twoPointTv = twoPointTv;
    this.twoProgress = twoProgress;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which is the view a caller
   * attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without parent layout params and is not attached
   * anywhere; the caller must add it.
   */
  @NonNull
  public static ModuleMonthServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ModuleMonthServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching keeps the return value the inflated root; with true,
    // LayoutInflater would return parent instead and bind would search the wrong view, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.module_month_service_evaluation, parent, false);
    // Adding after inflation gives the same attached result while leaving root as the layout's own
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches rootView's descendants; the
   * first id not found ends the block, so only the earliest missing view in this order is reported
   * even if several are absent.
   */
  @NonNull
  public static ModuleMonthServiceEvaluationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every successful lookup falls through to the return at the end; any break skips it and lands
    // on the error path below, with id still set to the failing lookup.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.evaluation_rating_bar;
      RatingBar evaluationRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (evaluationRatingBar == null) {
        break missingId;
      }

      id = R.id.five_point_tv;
      TextView fivePointTv = ViewBindings.findChildViewById(rootView, id);
      if (fivePointTv == null) {
        break missingId;
      }

      id = R.id.five_progress;
      ProgressBar fiveProgress = ViewBindings.findChildViewById(rootView, id);
      if (fiveProgress == null) {
        break missingId;
      }

      id = R.id.four_point_tv;
      TextView fourPointTv = ViewBindings.findChildViewById(rootView, id);
      if (fourPointTv == null) {
        break missingId;
      }

      id = R.id.four_progress;
      ProgressBar fourProgress = ViewBindings.findChildViewById(rootView, id);
      if (fourProgress == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.one_point_tv;
      TextView onePointTv = ViewBindings.findChildViewById(rootView, id);
      if (onePointTv == null) {
        break missingId;
      }

      id = R.id.one_progress;
      ProgressBar oneProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneProgress == null) {
        break missingId;
      }

      id = R.id.three_point_tv;
      TextView threePointTv = ViewBindings.findChildViewById(rootView, id);
      if (threePointTv == null) {
        break missingId;
      }

      id = R.id.three_progress;
      ProgressBar threeProgress = ViewBindings.findChildViewById(rootView, id);
      if (threeProgress == null) {
        break missingId;
      }

      id = R.id.top_divide_view;
      View topDivideView = ViewBindings.findChildViewById(rootView, id);
      if (topDivideView == null) {
        break missingId;
      }

      id = R.id.total_count_tv;
      TextView totalCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTv == null) {
        break missingId;
      }

      id = R.id.total_info_tv;
      TextView totalInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (totalInfoTv == null) {
        break missingId;
      }

      id = R.id.total_point_layout;
      LinearLayout totalPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalPointLayout == null) {
        break missingId;
      }

      id = R.id.total_point_rating_bar;
      RatingBar totalPointRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (totalPointRatingBar == null) {
        break missingId;
      }

      id = R.id.total_point_tv;
      TextView totalPointTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPointTv == null) {
        break missingId;
      }

      id = R.id.two_point_tv;
      TextView twoPointTv = ViewBindings.findChildViewById(rootView, id);
      if (twoPointTv == null) {
        break missingId;
      }

      id = R.id.two_progress;
      ProgressBar twoProgress = ViewBindings.findChildViewById(rootView, id);
      if (twoProgress == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new ModuleMonthServiceEvaluationBinding((ConstraintLayout) rootView, barrier,
          divideView, evaluationRatingBar, fivePointTv, fiveProgress, fourPointTv, fourProgress,
          infoTv, onePointTv, oneProgress, threePointTv, threeProgress, topDivideView,
          totalCountTv, totalInfoTv, totalPointLayout, totalPointRatingBar, totalPointTv,
          twoPointTv, twoProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing info_tv
    // yields a message ending in ":id/info_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
