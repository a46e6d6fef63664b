/*
 * Binds the community_filter_layout tree, exposing an arrow image, a child RelativeLayout, two
 * extra TextViews, an extra LinearLayout and two FlowTagLayouts, locate_tag_layout and
 * type_tag_layout. Only bind is provided, so the tree comes from an inflation done elsewhere. bind
 * looks up seven children in a fixed order and keeps the root as a plain View. The first missing
 * child ends the lookup with an exception naming it.
 */
package com.aldemex.activity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.FlowTagLayout;

public final class CommunityFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RelativeLayout childLayout;

  @NonNull
  public final TextView extraFilterTv;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraSearchTv;

  @NonNull
  public final FlowTagLayout locateTagLayout;

  @NonNull
  public final FlowTagLayout typeTagLayout;

  public CommunityFilterLayoutBinding(@NonNull View rootView, @NonNull ImageView arrowImg,
      @NonNull RelativeLayout childLayout, @NonNull TextView extraFilterTv,
      @NonNull LinearLayout extraLayout, @NonNull TextView extraSearchTv,
      @NonNull FlowTagLayout locateTagLayout, @NonNull FlowTagLayout typeTagLayout) {
    this.rootView = rootView;
    this.arrowImg = arrowImg;
    this.childLayout = childLayout;
    this.extraFilterTv = extraFilterTv;
    this.extraLayout = extraLayout;
    this.extraSearchTv = extraSearchTv;
    this.locateTagLayout = locateTagLayout;
    this.typeTagLayout = typeTagLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, arrow_img first and type_tag_layout last. When several children
      // are missing, the message names the earliest one in this sequence.
      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.child_layout;
      RelativeLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.extra_filter_tv;
      TextView extraFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (extraFilterTv == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_search_tv;
      TextView extraSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (extraSearchTv == null) {
        break missingId;
      }

      // locate_tag_layout and type_tag_layout have the same FlowTagLayout type, so only their
      // distinct IDs keep the two fields from being swapped.
      id = R.id.locate_tag_layout;
      FlowTagLayout locateTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (locateTagLayout == null) {
        break missingId;
      }

      id = R.id.type_tag_layout;
      FlowTagLayout typeTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeTagLayout == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point. rootView is passed uncast.
      return new CommunityFilterLayoutBinding(rootView, arrowImg, childLayout, extraFilterTv,
          extraLayout, extraSearchTv, locateTagLayout, typeTagLayout);
    }
    // getResourceName turns the saved int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
