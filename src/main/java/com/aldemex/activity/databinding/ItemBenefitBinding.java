/*
 * Binds the item_benefit layout: a QMUIRoundConstraintLayout root with two
 * SaveQMUIRadiusImageView2 children (icon, imageView) and two TextViews (text_name, text_title).
 * Each inflate overload creates the tree and delegates to bind. bind looks up the children in a
 * fixed order and throws on the first one that is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;
import com.aldemex.activity.module.newHome.component.SaveQMUIRadiusImageView2;

public final class ItemBenefitBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout root;

  @NonNull
  public final SaveQMUIRadiusImageView2 icon;

  @NonNull
  public final SaveQMUIRadiusImageView2 imageView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  public ItemBenefitBinding(@NonNull QMUIRoundConstraintLayout root,
      @NonNull SaveQMUIRadiusImageView2 icon, @NonNull SaveQMUIRadiusImageView2 imageView,
      @NonNull TextView textName, @NonNull TextView textTitle) {
    this.root = root;
    this.icon = icon;
    this.imageView = imageView;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still applies parent's layout params; the view is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBenefitBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. For example, if icon and imageView are found but text_name
    // is not, the break leaves id set to R.id.text_name, and the message names that resource even
    // if text_title is also missing.
    int id;
    missingId: {
      id = R.id.icon;
      SaveQMUIRadiusImageView2 icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      SaveQMUIRadiusImageView2 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new ItemBenefitBinding((QMUIRoundConstraintLayout) rootView, icon, imageView, textName,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
