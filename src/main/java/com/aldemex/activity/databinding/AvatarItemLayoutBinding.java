/*
 * Binds the avatar_item_layout layout, whose root is itself a QMUIRadiusImageView2 with no
 * children to find. bind casts that root once and passes it to both constructor slots, so rootView
 * and image refer to the same view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class AvatarItemLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 image;

  public AvatarItemLayoutBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the image view itself, which bind can cast.
    // Attaching, if asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.avatar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemLayoutBinding bind(@NonNull View rootView) {
    // The null check is the only validation; a root of another type fails at the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    QMUIRadiusImageView2 view = (QMUIRadiusImageView2) rootView;
    return new AvatarItemLayoutBinding((QMUIRadiusImageView2) rootView, view);
  }
}
