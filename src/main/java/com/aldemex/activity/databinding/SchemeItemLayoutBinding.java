/*
 * Binds scheme_item_layout, a ConstraintLayout row with two images and three text views. inflate
 * creates the view tree and defers to bind, which fetches the five children in alphabetical field
 * order and stops at the first gap. The ID reported in the exception therefore depends on that
 * look-up order.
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

public final class SchemeItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final ImageView frameImg;

  @NonNull
  public final TextView freezeTv;

  @NonNull
  public final TextView nameTv;

  public SchemeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTv,
      @NonNull ImageView arrowImg, @NonNull ImageView frameImg, @NonNull TextView freezeTv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.arrowImg = arrowImg;
    this.frameImg = frameImg;
    this.freezeTv = freezeTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchemeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scheme_item_layout, parent, false);
    // Attaching here adds root as the last child of parent. With attachToParent false, the caller
    // adds getRoot() where it is needed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchemeItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.frame_img;
      // frame_img is also looked up by SchemeDetailHeadLayoutBinding, but each bind searches only
      // its own rootView, so the shared ID does not mix the two.
      ImageView frameImg = ViewBindings.findChildViewById(rootView, id);
      if (frameImg == null) {
        break missingId;
      }

      id = R.id.freeze_tv;
      TextView freezeTv = ViewBindings.findChildViewById(rootView, id);
      if (freezeTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of the inflated layout. A different root type
      // fails with ClassCastException instead of the missing-view error.
      return new SchemeItemLayoutBinding((ConstraintLayout) rootView, amountTv, arrowImg, frameImg,
          freezeTv, nameTv);
    }
    // For example, a row lacking both arrow_img and name_tv fails on arrow_img, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
