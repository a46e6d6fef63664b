/*
 * Gives typed access to the views of the module_service_evaluation layout. Both inflate overloads
 * end in bind. bind looks up sixteen child views by id in a fixed order and builds the binding
 * only when every one is present. The first id it cannot find stops the search and is reported by
 * resource name in a NullPointerException. The fields are final and set once, so a binding stays
 * tied to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

/**
 * One reference per required view, plus the root that getRoot hands out as the ViewBinding
 * contract requires.
 */
public final class ModuleServiceEvaluationBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout to fill this field, so the layout's top
   * element must be a LinearLayout or the cast throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar attitudeProgress;

  @NonNull
  public final TextView attitudeTv;

  @NonNull
  public final ProgressBar cleanProgress;

  @NonNull
  public final TextView cleanTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final ProgressBar deviceProgress;

  @NonNull
  public final TextView deviceTv;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final ProgressBar greeningProgress;

  @NonNull
  public final TextView greeningTv;

  @NonNull
  public final ProgressBar safeProgress;

  @NonNull
  public final TextView safeTv;

  @NonNull
  public final TextView valueInfoTv;

  @NonNull
  public final TextView valueTv;

  /**
   * Widget from the recyclerviewpager library, looked up last in bind, so a layout missing only
   * this id fails after every other lookup has succeeded.
   */
  @NonNull
  public final RecyclerViewPager viewPager;

  /**
   * Stores the arguments unchanged and runs no null checks. The non-null guarantee comes from
   * bind, so a direct caller must pass views it has already resolved.
   */
  public ModuleServiceEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar attitudeProgress, @NonNull TextView attitudeTv,
      @NonNull ProgressBar cleanProgress, @NonNull TextView cleanTv, @NonNull TextView countTv,
      @NonNull TextView detailTv, @NonNull ProgressBar deviceProgress,
      @NonNull TextView deviceTv, @NonNull LinearLayout evaluateLayout,
      @NonNull ProgressBar greeningProgress, @NonNull TextView greeningTv,
      @NonNull ProgressBar safeProgress, @NonNull TextView safeTv,
      @NonNull TextView valueInfoTv, @NonNull TextView valueTv,
      @NonNull RecyclerViewPager viewPager) {
    this.rootView = rootView;
    this.attitudeProgress = attitudeProgress;
    this.attitudeTv = attitudeTv;
    this.cleanProgress = cleanProgress;
    this.cleanTv = cleanTv;
    this.countTv = countTv;
    this.detailTv = detailTv;
    this.deviceProgress = deviceProgress;
    this.deviceTv = deviceTv;
    this.evaluateLayout = evaluateLayout;
    this.greeningProgress = greeningProgress;
    this.greeningTv = greeningTv;
    this.safeProgress = safeProgress;
    this.safeTv = safeTv;
    this.valueInfoTv = valueInfoTv;
    this.valueTv = valueTv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView.
   */
  @NonNull
  public static ModuleServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, which is the view bind expects to cast. parent is still passed so the root's layout
    // parameters can be generated from it.
    View root = inflater.inflate(R.layout.module_service_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns the binding. For example, if count_tv is
   * absent, the first four lookups succeed and the exception names count_tv, even when later ids
   * are also missing.
   */
  @NonNull
  public static ModuleServiceEvaluationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which one failed.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the error path below. A full pass returns from inside the block.
    missingId: {
      id = R.id.attitude_progress;
      ProgressBar attitudeProgress = ViewBindings.findChildViewById(rootView, id);
      if (attitudeProgress == null) {
        break missingId;
      }

      id = R.id.attitude_tv;
      TextView attitudeTv = ViewBindings.findChildViewById(rootView, id);
      if (attitudeTv == null) {
        break missingId;
      }

      id = R.id.clean_progress;
      ProgressBar cleanProgress = ViewBindings.findChildViewById(rootView, id);
      if (cleanProgress == null) {
        break missingId;
      }

      id = R.id.clean_tv;
      TextView cleanTv = ViewBindings.findChildViewById(rootView, id);
      if (cleanTv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.device_progress;
      ProgressBar deviceProgress = ViewBindings.findChildViewById(rootView, id);
      if (deviceProgress == null) {
        break missingId;
      }

      id = R.id.device_tv;
      TextView deviceTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.greening_progress;
      ProgressBar greeningProgress = ViewBindings.findChildViewById(rootView, id);
      if (greeningProgress == null) {
        break missingId;
      }

      id = R.id.greening_tv;
      TextView greeningTv = ViewBindings.findChildViewById(rootView, id);
      if (greeningTv == null) {
        break missingId;
      }

      id = R.id.safe_progress;
      ProgressBar safeProgress = ViewBindings.findChildViewById(rootView, id);
      if (safeProgress == null) {
        break missingId;
      }

      id = R.id.safe_tv;
      TextView safeTv = ViewBindings.findChildViewById(rootView, id);
      if (safeTv == null) {
        break missingId;
      }

      id = R.id.value_info_tv;
      TextView valueInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (valueInfoTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RecyclerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ModuleServiceEvaluationBinding((LinearLayout) rootView, attitudeProgress,
          attitudeTv, cleanProgress, cleanTv, countTv, detailTv, deviceProgress, deviceTv,
          evaluateLayout, greeningProgress, greeningTv, safeProgress, safeTv, valueInfoTv, valueTv,
          viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its qualified
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
