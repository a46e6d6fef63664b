/*
 * Binds the community_home_item_ad_normal layout, a RelativeLayout with an ad label text view and
 * a QMUI rounded image. Both inflate overloads end in bind, which looks up the two children and
 * throws, naming whichever ID is missing first.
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

public final class CommunityHomeItemAdNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView adTv;

  @NonNull
  public final QMUIRadiusImageView2 img;

  public CommunityHomeItemAdNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView adTv,
      @NonNull QMUIRadiusImageView2 img) {
    this.rootView = rootView;
    this.adTv = adTv;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemAdNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemAdNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated view. When attachToParent is
    // true the view is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.community_home_item_ad_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemAdNormalBinding bind(@NonNull View rootView) {
    int id;
    // If ad_tv is missing, bind stops there and img is never looked up, so the message names
    // ad_tv.
    missingId: {
      id = R.id.ad_tv;
      TextView adTv = ViewBindings.findChildViewById(rootView, id);
      if (adTv == null) {
        break missingId;
      }

      id = R.id.img;
      QMUIRadiusImageView2 img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      return new CommunityHomeItemAdNormalBinding((RelativeLayout) rootView, adTv, img);
    }
    // Reached only via break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
