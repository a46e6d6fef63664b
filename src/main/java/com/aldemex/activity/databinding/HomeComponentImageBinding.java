/*
 * Binds the home_component_image layout, a ConstraintLayout root holding a QMUIRoundFrameLayout
 * and a SaveQMUIRadiusImageView2. inflate builds the layout and passes its root to bind. bind
 * looks up ad_image_layout first, then image. It constructs the binding only when both are present
 * and otherwise throws a NullPointerException naming the missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class HomeComponentImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.ad_image_layout, and image below is found under R.id.image. Both are searched
   * for beneath the root, not along a path through each other.
   */
  @NonNull
  public final QMUIRoundFrameLayout adImageLayout;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  public HomeComponentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundFrameLayout adImageLayout, @NonNull SaveQMUIRadiusImageView2 image) {
    this.rootView = rootView;
    this.adImageLayout = adImageLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentImageBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names ad_image_layout.
      id = R.id.ad_image_layout;
      QMUIRoundFrameLayout adImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (adImageLayout == null) {
        break missingId;
      }

      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a wrong root type.
      return new HomeComponentImageBinding((ConstraintLayout) rootView, adImageLayout, image);
    }
    // Resolves the failed id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
