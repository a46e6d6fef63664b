/*
 * Binds the img_recycler_item layout, whose root view is itself a RoundedImageView with no
 * children to look up, so bind only checks for null and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ImgRecyclerItemBinding implements ViewBinding {
  @NonNull
  public final RoundedImageView rootView;

  /**
   * Same object as rootView, because the layout's only view is the root.
   */
  @NonNull
  public final RoundedImageView image;

  public ImgRecyclerItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.img_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgRecyclerItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this explicit check is what stops a null root from producing a
    // binding with null fields. Casting null alone would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundedImageView image = (RoundedImageView) rootView;

    return new ImgRecyclerItemBinding((RoundedImageView) rootView, image);
  }
}
