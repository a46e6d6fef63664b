/*
 * Wraps the component_rate_collection_2 layout, whose root is a ConstraintLayout holding two
 * images, and gives typed access to them. Both inflate overloads end in bind, which looks up
 * image_close and then image_join under the root and throws if either is absent, so a returned
 * binding holds non-null views. rootView and rootLayout refer to the same root object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ComponentRateCollection2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView joinImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ComponentRateCollection2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView joinImage,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.joinImage = joinImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRateCollection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRateCollection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only lets the inflater build the root's layout params,
    // and attaching is done by addView below. Passing true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.component_rate_collection_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRateCollection2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image_join;
      ImageView joinImage = ViewBindings.findChildViewById(rootView, id);
      if (joinImage == null) {
        break missingId;
      }

      // The root itself is used as rootLayout, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ComponentRateCollection2Binding((ConstraintLayout) rootView, closeImage, joinImage,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
