/*
 * Binds scheme_type_name_layout: an arrow image, a divider view and two text views under a
 * ConstraintLayout. The inflate overloads produce the view tree and pass it to bind. bind looks up
 * the four children in a fixed order and constructs the binding only after every look-up has
 * succeeded.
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

public final class SchemeTypeNameLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImg;

  /**
   * Held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  public SchemeTypeNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImg, @NonNull View divideView, @NonNull TextView nameTv,
      @NonNull TextView priceTv) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.divideView = divideView;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeTypeNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeTypeNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout parameters suited
    // to parent without being added, so inflate returns root itself and not parent.
    View root = inflater.inflate(R.layout.scheme_type_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeTypeNameLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.divide_view;
      // Typed as View, so any widget type carrying divide_view passes this check.
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      return new SchemeTypeNameLayoutBinding((ConstraintLayout) rootView, arrowImg, divideView,
          nameTv, priceTv);
    }
    // For example, with arrow_img present and divide_view absent, the break leaves id at
    // R.id.divide_view, and name_tv and price_tv are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
