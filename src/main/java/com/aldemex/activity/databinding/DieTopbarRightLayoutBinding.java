/*
 * Binds die_topbar_right_layout, a LinearLayout holding the image_more and image_search image
 * views. bind requires both below the root and returns a binding when they exist. Otherwise it
 * throws a NullPointerException with the resource name of the first missing one; both inflate
 * overloads end in bind.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class DieTopbarRightLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageSearch;

  public DieTopbarRightLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMore, @NonNull ImageView imageSearch) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.imageSearch = imageSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DieTopbarRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DieTopbarRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView separately gives the root
    // layout parameters from parent while leaving attachment to the caller's choice.
    View root = inflater.inflate(R.layout.die_topbar_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DieTopbarRightLayoutBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.image_more;
    ImageView imageMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_more);
    if (imageMore != null) {
      id = R.id.image_search;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.image_search);
      if (imageSearch != null) {
        return new DieTopbarRightLayoutBinding((LinearLayout) rootView, imageMore, imageSearch);
      }
    }
    // If image_more is absent, id is still image_more and image_search is not checked. If only
    // image_search is absent, id was moved on before its lookup, so image_search is the name
    // reported.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
