/*
 * Binds the act_integrate_register_finish_dialog_one_button layout, whose root is a
 * PercentFrameLayout holding three TextViews, an ImageButton and a LottieAnimationView. Inflating
 * always goes through bind, which resolves the five children by id one after another. Either all
 * fields are filled or construction stops with an exception naming the first view not found.
 * Callers then reach the views through the public final fields or through getRoot.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldemex.activity.R;

public final class ActIntegrateRegisterFinishDialogOneButtonBinding implements ViewBinding {
  @NonNull
  public final PercentFrameLayout rootView;

  @NonNull
  public final TextView btnIKnowIt;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final ImageButton imageBtnClose;

  @NonNull
  public final LottieAnimationView lottieDialog;

  @NonNull
  public final TextView projectTv;

  /**
   * Stores the references as given without checking them. Only instances built by bind are known
   * to have every view present.
   */
  public ActIntegrateRegisterFinishDialogOneButtonBinding(@NonNull PercentFrameLayout rootView,
      @NonNull TextView btnIKnowIt, @NonNull TextView identityTv,
      @NonNull ImageButton imageBtnClose, @NonNull LottieAnimationView lottieDialog,
      @NonNull TextView projectTv) {
    this.rootView = rootView;
    this.btnIKnowIt = btnIKnowIt;
    this.identityTv = identityTv;
    this.imageBtnClose = imageBtnClose;
    this.lottieDialog = lottieDialog;
    this.projectTv = projectTv;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIntegrateRegisterFinishDialogOneButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIntegrateRegisterFinishDialogOneButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, which uses the parent only to compute
    // layout params. When attachToParent is true, the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.act_integrate_register_finish_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIntegrateRegisterFinishDialogOneButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The ids are checked in the order btnIKnowIt, identity_tv, imageBtnClose, lottie_dialog,
    // project_tv. For example, with btnIKnowIt and identity_tv present but imageBtnClose absent,
    // the block ends with id equal to R.id.imageBtnClose, and the later ids are never searched.
    missingId: {
      id = R.id.btnIKnowIt;
      TextView btnIKnowIt = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnowIt == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.imageBtnClose;
      ImageButton imageBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnClose == null) {
        break missingId;
      }

      id = R.id.lottie_dialog;
      // The found view must really be a LottieAnimationView, since the generic lookup result is
      // assigned to that type and a different class fails with ClassCastException.
      LottieAnimationView lottieDialog = ViewBindings.findChildViewById(rootView, id);
      if (lottieDialog == null) {
        break missingId;
      }

      id = R.id.project_tv;
      TextView projectTv = ViewBindings.findChildViewById(rootView, id);
      if (projectTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a PercentFrameLayout.
      return new ActIntegrateRegisterFinishDialogOneButtonBinding((PercentFrameLayout) rootView, btnIKnowIt, identityTv,
          imageBtnClose, lottieDialog, projectTv);
    }
    // The numeric id is converted into its resource name so the exception message points at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
