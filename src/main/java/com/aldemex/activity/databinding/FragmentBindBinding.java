/*
 * Holds typed references to the views of the fragment_bind layout: a ConstraintLayout root with a
 * round bind button, a divider, a radius head image, and name and phone text views. Callers either
 * inflate the layout through an inflate overload or pass an already inflated root to bind. Both
 * paths end in bind, which finds each child by id and fails fast, naming the missing id. After
 * construction the instance exposes only its final fields and getRoot and keeps no other state.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;

public final class FragmentBindBinding implements ViewBinding {
  /**
   * The layout's root as cast in bind; getRoot returns it unchanged so it can serve as the
   * fragment's content view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton bindButton;

  @NonNull
  public final View divider;

  @NonNull
  public final QMUIRadiusImageView2 headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  public FragmentBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton bindButton, @NonNull View divider,
      @NonNull QMUIRadiusImageView2 headImage, @NonNull TextView nameText,
      @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.divider = divider;
    this.headImage = headImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: with no parent, the root gets no parent-derived layout params and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root instead
    // of parent, which is what bind needs. A non-null parent still supplies layout params.
    // attachToParent true requires parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first child that
    // was not found, and no later child is searched.
    missingId: {
      id = R.id.btn_bind;
      QMUIRoundButton bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_head;
      QMUIRadiusImageView2 headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      return new FragmentBindBinding((ConstraintLayout) rootView, bindButton, divider, headImage,
          nameText, phoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
