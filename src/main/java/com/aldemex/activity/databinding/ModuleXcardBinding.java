/*
 * Wraps the module_xcard layout, whose root is itself a single QMUIRadiusImageView2, so bind does
 * no child lookups and cannot fail on a missing id.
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

public final class ModuleXcardBinding implements ViewBinding {
  @NonNull
  public final QMUIRadiusImageView2 rootView;

  @NonNull
  public final QMUIRadiusImageView2 cardImage;

  public ModuleXcardBinding(@NonNull QMUIRadiusImageView2 rootView,
      @NonNull QMUIRadiusImageView2 cardImage) {
    this.rootView = rootView;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleXcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleXcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.module_xcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleXcardBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only case checked, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // cardImage and rootView refer to the same view; a root of any other type throws
    // ClassCastException.
    QMUIRadiusImageView2 cardImage = (QMUIRadiusImageView2) rootView;

    return new ModuleXcardBinding((QMUIRadiusImageView2) rootView, cardImage);
  }
}
