/*
 * Binds the around_rent_item_layout layout, whose LinearLayout root contains six TextViews, a
 * QMUIRadiusImageView2 and an ImagesViewGroup. Both inflate overloads lead to bind, which resolves
 * the eight children in a fixed order and stops at the first null. bind then either builds the
 * binding or throws with that child's resource name. Fields are final and set once by the
 * constructor.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ImagesViewGroup;

public final class AroundRentItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final QMUIRadiusImageView2 headImg;

  @NonNull
  public final ImagesViewGroup imagesLayout;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Argument order must match the field list. All nine views are plain references, with no check
   * that they belong to the same tree.
   */
  public AroundRentItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull TextView contentTv, @NonNull QMUIRadiusImageView2 headImg,
      @NonNull ImagesViewGroup imagesLayout, @NonNull TextView infoTv, @NonNull TextView nameTv,
      @NonNull TextView priceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentTv = contentTv;
    this.headImg = headImg;
    this.imagesLayout = imagesLayout;
    this.infoTv = infoTv;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundRentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root whose layout params do
    // not come from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundRentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the view returned here is the layout's own
    // root rather than the parent. addView below then attaches it when asked, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.around_rent_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundRentItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run address_tv, content_tv, head_img, images_layout, info_tv, name_tv, price_tv,
    // time_tv. For example, if images_layout and price_tv are both absent, the break after
    // images_layout leaves id at R.id.images_layout, and only that name is reported.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head_img;
      QMUIRadiusImageView2 headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.images_layout;
      ImagesViewGroup imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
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

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AroundRentItemLayoutBinding((LinearLayout) rootView, addressTv, contentTv,
          headImg, imagesLayout, infoTv, nameTv, priceTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
