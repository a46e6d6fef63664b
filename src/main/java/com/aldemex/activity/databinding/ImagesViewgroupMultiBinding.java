/*
 * Binds the images_viewgroup_multi layout: a LinearLayout root holding three RoundedImageViews, a
 * count TextView, a RelativeLayout and an inner LinearLayout. bind looks up the six children in a
 * fixed order. Only after all are found does it cast the root into layout and hand everything to
 * the constructor. The first missing child stops bind with a NullPointerException naming its id.
 * Both inflate overloads end in bind, and getRoot returns the same LinearLayout that layout holds.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ImagesViewgroupMultiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView leftImg;

  @NonNull
  public final TextView restPicCountTv;

  @NonNull
  public final RoundedImageView rightBottomImg;

  @NonNull
  public final RelativeLayout rightBottomRl;

  @NonNull
  public final LinearLayout rightPartLl;

  @NonNull
  public final RoundedImageView rightTopImg;

  // The root view again, exposed as its own layout field.
  @NonNull
  public final LinearLayout layout;

  /**
   * layout is taken as its own argument, so a caller using this constructor directly could pass a
   * different LinearLayout; bind passes the root for both rootView and layout.
   */
  public ImagesViewgroupMultiBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView leftImg, @NonNull TextView restPicCountTv,
      @NonNull RoundedImageView rightBottomImg, @NonNull RelativeLayout rightBottomRl,
      @NonNull LinearLayout rightPartLl, @NonNull RoundedImageView rightTopImg,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.restPicCountTv = restPicCountTv;
    this.rightBottomImg = rightBottomImg;
    this.rightBottomRl = rightBottomRl;
    this.rightPartLl = rightPartLl;
    this.rightTopImg = rightTopImg;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesViewgroupMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the group with no parent, so it is not attached and its root XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesViewgroupMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is done below and fails at
    // addView if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.images_viewgroup_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesViewgroupMultiBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the first child not found, and the
    // code after the block reports it.
    missingId: {
      id = R.id.left_img;
      RoundedImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rest_pic_count_tv;
      TextView restPicCountTv = ViewBindings.findChildViewById(rootView, id);
      if (restPicCountTv == null) {
        break missingId;
      }

      id = R.id.right_bottom_img;
      RoundedImageView rightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomImg == null) {
        break missingId;
      }

      id = R.id.right_bottom_rl;
      RelativeLayout rightBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomRl == null) {
        break missingId;
      }

      id = R.id.right_part_ll;
      LinearLayout rightPartLl = ViewBindings.findChildViewById(rootView, id);
      if (rightPartLl == null) {
        break missingId;
      }

      id = R.id.right_top_img;
      RoundedImageView rightTopImg = ViewBindings.findChildViewById(rootView, id);
      if (rightTopImg == null) {
        break missingId;
      }

      // This cast comes after all the lookups, so a missing child is reported by name before any
      // ClassCastException from a root of the wrong type.
      LinearLayout layout = (LinearLayout) rootView;

      // rootView is cast again here and gives the same object as layout, so the two fields alias.
      return new ImagesViewgroupMultiBinding((LinearLayout) rootView, leftImg, restPicCountTv,
          rightBottomImg, rightBottomRl, rightPartLl, rightTopImg, layout);
    }
    // Example: if right_bottom_rl is absent, left_img through right_bottom_img were found,
    // right_part_ll and right_top_img were never searched, and the message ends in
    // id/right_bottom_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
