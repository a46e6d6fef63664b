/*
 * Binds the item_mine_top layout, a ConstraintLayout root with an image and two text views.
 * inflate creates the tree from the layout and passes the root to bind. bind resolves image,
 * text_name and text_value in that order and returns an instance only when all three exist;
 * otherwise it throws a NullPointerException carrying the first missing view's resource name.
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

import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemMineTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SaveQMUIRadiusImageView2 image;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  public ItemMineTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveQMUIRadiusImageView2 image, @NonNull TextView textName,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.image = image;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attaching happens separately so
    // bind gets the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      SaveQMUIRadiusImageView2 image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so when a child is missing the
      // missing-id error is raised before any wrong root type is noticed.
      return new ItemMineTopBinding((ConstraintLayout) rootView, image, textName, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
