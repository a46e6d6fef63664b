/*
 * Binds the item_module_tab layout: a ConstraintLayout root holding four image views and a title
 * text. inflate fills the tree from the layout and forwards the root to bind, which resolves
 * image_add, image_checked, image_clear, image_icon and text_title in that order. An instance is
 * built only when all five are present; the first absent one aborts bind with a
 * NullPointerException that names it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemModuleTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  public ItemModuleTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAdd,
      @NonNull ImageView imageChecked, @NonNull ImageView imageClear, @NonNull ImageView imageIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageChecked = imageChecked;
    this.imageClear = imageClear;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent. The
    // conditional addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleTabBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. If, say, image_clear is absent, id still holds
    // R.id.image_clear when the block is left, and image_icon and text_title are never searched.
    missingId: {
      id = R.id.image_add;
      ImageView imageAdd = ViewBindings.findChildViewById(rootView, id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.image_checked;
      ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ItemModuleTabBinding((ConstraintLayout) rootView, imageAdd, imageChecked,
          imageClear, imageIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
