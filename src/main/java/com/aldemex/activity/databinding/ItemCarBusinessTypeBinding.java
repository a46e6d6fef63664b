/*
 * Binds the item_car_business_type layout: a QMUIRoundConstraintLayout root holding an ImageView
 * (image_icon) and two TextViews (sub_title, title). Each inflate overload builds the tree and
 * passes it to bind. bind finds each child in a fixed order, throws naming the first one it cannot
 * find, and otherwise returns the holder.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemCarBusinessTypeBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ItemCarBusinessTypeBinding(@NonNull QMUIRoundConstraintLayout root,
      @NonNull ImageView imageIcon, @NonNull TextView subTitle, @NonNull TextView title) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCarBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching happens only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_car_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBusinessTypeBinding bind(@NonNull View rootView) {
    // id holds whichever id is being searched when break runs. For example, if image_icon is found
    // but sub_title is missing, the exception names sub_title and title is never looked up.
    int id;
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all three children exist; a root of another type throws
      // ClassCastException at this cast.
      return new ItemCarBusinessTypeBinding((QMUIRoundConstraintLayout) rootView, imageIcon,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
