/*
 * Binds the community_home_item_activity layout, a RelativeLayout card with fourteen named child
 * views: text fields, an action button, image views and nested layouts. inflate creates the tree
 * and hands it to bind. bind looks each child up by ID in a fixed order and only builds the
 * binding once every lookup has succeeded. The first missing ID stops the search and is reported
 * in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LinearImageLayout;
import com.aldemex.baseui.widget.RoundedImageView;

public final class CommunityHomeItemActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actTitleTv;

  @NonNull
  public final Button actionBtn;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final LinearImageLayout linearImgLayout;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView numberTipsTv;

  @NonNull
  public final TextView numberTv;

  /**
   * rootLayout is a child found by R.id.root_layout, not the RelativeLayout held in rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Parameters must line up with the order in which bind passes the looked-up views, and all are
   * stored as given.
   */
  public CommunityHomeItemActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actTitleTv, @NonNull Button actionBtn, @NonNull TextView addressTv,
      @NonNull TextView dayTv, @NonNull RoundedImageView img, @NonNull TextView lastTv,
      @NonNull LinearImageLayout linearImgLayout, @NonNull TextView monthTv,
      @NonNull TextView numberTipsTv, @NonNull TextView numberTv, @NonNull LinearLayout rootLayout,
      @NonNull ImageView statusIv, @NonNull ImageView tagIv, @NonNull LinearLayout timeLl) {
    this.rootView = rootView;
    this.actTitleTv = actTitleTv;
    this.actionBtn = actionBtn;
    this.addressTv = addressTv;
    this.dayTv = dayTv;
    this.img = img;
    this.lastTv = lastTv;
    this.linearImgLayout = linearImgLayout;
    this.monthTv = monthTv;
    this.numberTipsTv = numberTipsTv;
    this.numberTv = numberTv;
    this.rootLayout = rootLayout;
    this.statusIv = statusIv;
    this.tagIv = tagIv;
    this.timeLl = timeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the optional attach is done below with addView. So it
    // happens only after inflation completes, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_home_item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below, which
    // is why id is assigned just before each search.
    missingId: {
      id = R.id.act_title_tv;
      TextView actTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (actTitleTv == null) {
        break missingId;
      }

      id = R.id.action_btn;
      Button actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.img;
      // findChildViewById is generic, so the declared type decides the cast. A view with this ID
      // of another class fails with ClassCastException rather than returning null.
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.last_tv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      id = R.id.linear_img_layout;
      LinearImageLayout linearImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearImgLayout == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.number_tips_tv;
      TextView numberTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTipsTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root cast to RelativeLayout
      // happens last.
      return new CommunityHomeItemActivityBinding((RelativeLayout) rootView, actTitleTv, actionBtn,
          addressTv, dayTv, img, lastTv, linearImgLayout, monthTv, numberTipsTv, numberTv,
          rootLayout, statusIv, tagIv, timeLl);
    }
    // For instance, if day_tv is absent, the three earlier lookups succeed, id holds R.id.day_tv,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
