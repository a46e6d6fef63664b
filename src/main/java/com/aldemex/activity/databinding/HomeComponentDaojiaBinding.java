/*
 * Binds the home_component_daojia layout, a ConstraintLayout holding two SaveQMUIRadiusImageView2
 * views, so callers get both image views as fields. inflate creates the layout and passes its root
 * to bind. bind finds image_left first, then image_right, and throws a NullPointerException naming
 * the first id it cannot find. A finished instance therefore always has both image fields set.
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

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class HomeComponentDaojiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.image_left, and imageRight below is found under R.id.image_right. Both must
   * be instances of SaveQMUIRadiusImageView2.
   */
  @NonNull
  public final SaveQMUIRadiusImageView2 imageLeft;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageRight;

  public HomeComponentDaojiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 imageLeft, @NonNull SaveQMUIRadiusImageView2 imageRight) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeComponentDaojiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeComponentDaojiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_component_daojia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeComponentDaojiaBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Checked first, so when both images are missing the message names image_left.
      id = R.id.image_left;
      SaveQMUIRadiusImageView2 imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      SaveQMUIRadiusImageView2 imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new HomeComponentDaojiaBinding((ConstraintLayout) rootView, imageLeft, imageRight);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
