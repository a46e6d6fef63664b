/*
 * Binds the around_rent_head_layout layout: a RelativeLayout root with a QMUIRadiusImageView2
 * headImg and a nameTv TextView. inflate builds the view tree and hands it to bind. bind resolves
 * both children by id and builds the binding, or throws naming the first id that was not found.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;

public final class AroundRentHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final TextView nameTv;

  public AroundRentHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 headImg, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.headImg = headImg;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundRentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundRentHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches with addView only when asked. With
    // attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.around_rent_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundRentHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of any other type throws ClassCastException, even
      // though both children were found.
      return new AroundRentHeadLayoutBinding((RelativeLayout) rootView, headImg, nameTv);
    }
    // id still holds whichever of head_img or name_tv was checked last, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
