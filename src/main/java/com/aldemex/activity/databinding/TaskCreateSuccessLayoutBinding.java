/*
 * Binds R.layout.task_create_success_layout: a LinearLayout root with two TextViews, infoTv and
 * statusTv, and a LottieAnimationView from the Lottie library. inflate builds the tree and hands
 * it to bind. bind checks info_tv, lottie and status_tv in that order and builds the binding only
 * when all three are found; otherwise it throws NullPointerException naming the first missing id.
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

public final class TaskCreateSuccessLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView statusTv;

  /**
   * Stores the views without checks; bind calls it only after all three lookups succeed.
   */
  public TaskCreateSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView infoTv,
      @NonNull LottieAnimationView lottie, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.infoTv = infoTv;
    this.lottie = lottie;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is detached and gets no container layout params.
   */
  @NonNull
  public static TaskCreateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params unless attachToParent is true; then addView is called on
   * it, so it must not be null.
   */
  @NonNull
  public static TaskCreateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_create_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCreateSuccessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If lottie and status_tv are both absent, the break after the lottie lookup means only lottie
    // is reported.
    missingId: {
      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The result is assigned to LottieAnimationView, so a view with this id of another class
      // fails with ClassCastException rather than the missing-view error.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TaskCreateSuccessLayoutBinding((LinearLayout) rootView, infoTv, lottie, statusTv);
    }
    // getResourceName turns the numeric id into package:type/entry form, for example ending in
    // id/status_tv when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
