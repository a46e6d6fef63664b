/*
 * Binds the module_ad layout, a LinearLayout root with two QMUIRadiusImageView2 children, to final
 * fields. Both inflate methods end in bind. bind requires first_img and second_img to be present
 * under the root, then casts the root to LinearLayout and builds the object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class ModuleAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 firstImg;

  @NonNull
  public final QMUIRadiusImageView2 secondImg;

  public ModuleAdBinding(@NonNull LinearLayout rootView, @NonNull QMUIRadiusImageView2 firstImg,
      @NonNull QMUIRadiusImageView2 secondImg) {
    this.rootView = rootView;
    this.firstImg = firstImg;
    this.secondImg = secondImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the branch below so that the
    // layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.module_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // first_img is checked before second_img, so if neither exists the exception names first_img.
    missingId: {
      id = R.id.first_img;
      QMUIRadiusImageView2 firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.second_img;
      QMUIRadiusImageView2 secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even though both images
      // were found.
      return new ModuleAdBinding((LinearLayout) rootView, firstImg, secondImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
