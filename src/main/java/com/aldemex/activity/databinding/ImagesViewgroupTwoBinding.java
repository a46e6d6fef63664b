/*
 * Binds the views of the images_viewgroup_two layout, whose root is a LinearLayout holding two
 * RoundedImageView children and a TextView. The inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id and then either builds the binding or throws a
 * NullPointerException naming the first id it could not find. getRoot returns the same root view
 * that bind received.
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

import com.aldemex.activity.R;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ImagesViewgroupTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView leftImg;

  @NonNull
  public final TextView restOnePicTv;

  @NonNull
  public final RoundedImageView rightImg;

  /**
   * Holds the same object as rootView, since bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public ImagesViewgroupTwoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView leftImg, @NonNull TextView restOnePicTv,
      @NonNull RoundedImageView rightImg, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.leftImg = leftImg;
    this.restOnePicTv = restOnePicTv;
    this.rightImg = rightImg;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesViewgroupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesViewgroupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here with the parent still lets the inflater use the parent's layout params.
    // Attaching is done separately below, so setting attachToParent to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.images_viewgroup_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesViewgroupTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Lookups run in a fixed order, and the first miss leaves the block. For example, if left_img
    // is present but rest_one_pic_tv is absent, the error names rest_one_pic_tv and right_img is
    // never searched.
    missingId: {
      id = R.id.left_img;
      RoundedImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.rest_one_pic_tv;
      TextView restOnePicTv = ViewBindings.findChildViewById(rootView, id);
      if (restOnePicTv == null) {
        break missingId;
      }

      id = R.id.right_img;
      RoundedImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ImagesViewgroupTwoBinding((LinearLayout) rootView, leftImg, restOnePicTv, rightImg,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
