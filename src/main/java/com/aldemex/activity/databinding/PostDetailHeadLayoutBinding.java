/*
 * Binds the post_detail_head_layout: inflate loads the layout without attaching, optionally adds
 * it to the parent, then bind resolves seven child views by id under the RelativeLayout root. The
 * lookups run in a fixed order and stop at the first miss, whose id, turned into its resource
 * name, goes into a NullPointerException. Once bind returns, every field of the holder refers to a
 * found view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.activity.common.widget.view.TagGroup;
import com.aldemex.activity.module.community.widget.InformationCardView;

public final class PostDetailHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InformationCardView cardLayout;

  @NonNull
  public final View divideView;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final LinearImageLayout lineImageLayout;

  @NonNull
  public final TagGroup tagGroup;

  public PostDetailHeadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull InformationCardView cardLayout, @NonNull View divideView,
      @NonNull TextView likeCountTv, @NonNull ImageView likeImg,
      @NonNull RelativeLayout likeLayout, @NonNull LinearImageLayout lineImageLayout,
      @NonNull TagGroup tagGroup) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.divideView = divideView;
    this.likeCountTv = likeCountTv;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.lineImageLayout = lineImageLayout;
    this.tagGroup = tagGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root are not converted into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.post_detail_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailHeadLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was missing.
    int id;
    missingId: {
      // For example, if card_layout is found but divide_view is not, the break leaves id at
      // R.id.divide_view and the message names divide_view, even when later views are also
      // missing.
      id = R.id.card_layout;
      // The match takes its static type from the variable; a view of another class under this id
      // would fail with ClassCastException.
      InformationCardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.like_count_tv;
      TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.like_img;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.line_image_layout;
      LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineImageLayout == null) {
        break missingId;
      }

      id = R.id.tag_group;
      TagGroup tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup succeeds.
      return new PostDetailHeadLayoutBinding((RelativeLayout) rootView, cardLayout, divideView,
          likeCountTv, likeImg, likeLayout, lineImageLayout, tagGroup);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
