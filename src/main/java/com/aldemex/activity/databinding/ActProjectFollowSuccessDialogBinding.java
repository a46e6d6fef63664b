/*
 * Binds the project-follow success dialog layout, whose root is a PercentFrameLayout, to a holder
 * with a text button, a close image button and a Lottie animation view. Both inflate overloads go
 * through bind, which resolves the three children in order and throws with the first missing id if
 * any is absent. Nothing here starts or configures the animation; the holder only exposes the
 * view.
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

public final class ActProjectFollowSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final PercentFrameLayout root;

  @NonNull
  public final TextView button1TextView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  public ActProjectFollowSuccessDialogBinding(@NonNull PercentFrameLayout root,
      @NonNull TextView button1TextView, @NonNull ImageButton closeImageButton,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.root = root;
    this.button1TextView = button1TextView;
    this.closeImageButton = closeImageButton;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public PercentFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActProjectFollowSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProjectFollowSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent.
    // Attaching happens below only when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.act_project_follow_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProjectFollowSuccessDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button1_tv;
      TextView button1TextView = ViewBindings.findChildViewById(rootView, id);
      if (button1TextView == null) {
        break missingId;
      }

      id = R.id.close_image_button;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      // The Lottie view is checked last. If it alone is absent, the text and close views have
      // already been found, and id names R.id.lottie in the exception.
      id = R.id.lottie;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a PercentFrameLayout; any other type
      // throws a cast error.
      return new ActProjectFollowSuccessDialogBinding((PercentFrameLayout) rootView, button1TextView, closeImageButton, lottieAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
