/*
 * Holds typed references to the views of community_my_act_recycler_layout: a root RelativeLayout,
 * fourteen children found by id, and rootContainer. The children are eight TextViews, two
 * LinearLayouts, two ImageViews, a LinearImageLayout and a RoundedImageView; rootContainer is the
 * root itself. inflate builds the tree and passes its root to bind. bind casts the root first,
 * then looks up the fourteen ids in a fixed order and throws with the resource name of the first
 * one it cannot find. Only when all fourteen succeed does it construct the binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CommunityMyActRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView lastTv;

  @NonNull
  public final LinearImageLayout lineImageLayout;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final TextView numberTipsTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RoundedImageView titleImage;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the arguments as given without checking them. Every field is expected non-null, which
   * bind guarantees by leaving the block on any null lookup.
   */
  public CommunityMyActRecyclerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull TextView addressTv, @NonNull TextView dayTv,
      @NonNull LinearLayout infoLayout, @NonNull TextView lastTv,
      @NonNull LinearImageLayout lineImageLayout, @NonNull TextView lookTv,
      @NonNull TextView monthTv, @NonNull TextView numberTipsTv, @NonNull TextView numberTv,
      @NonNull ImageView statusImage, @NonNull ImageView tagImage,
      @NonNull LinearLayout timeLayout, @NonNull RoundedImageView titleImage,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.addressTv = addressTv;
    this.dayTv = dayTv;
    this.infoLayout = infoLayout;
    this.lastTv = lastTv;
    this.lineImageLayout = lineImageLayout;
    this.lookTv = lookTv;
    this.monthTv = monthTv;
    this.numberTipsTv = numberTipsTv;
    this.numberTv = numberTv;
    this.statusImage = statusImage;
    this.tagImage = tagImage;
    this.timeLayout = timeLayout;
    this.titleImage = titleImage;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not resolved into LayoutParams and
   * the root is returned detached.
   */
  @NonNull
  public static CommunityMyActRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMyActRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the parent only shapes LayoutParams. Joining it is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_my_act_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMyActRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // at once. A missing-id error can only be reported for a root that is a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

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

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.last_tv;
      TextView lastTv = ViewBindings.findChildViewById(rootView, id);
      if (lastTv == null) {
        break missingId;
      }

      // findChildViewById's generic result is cast to the local's type at this assignment. A view
      // with id line_image_layout of some other class throws ClassCastException here rather than
      // yielding null.
      id = R.id.line_image_layout;
      LinearImageLayout lineImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineImageLayout == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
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

      // status_iv and tag_iv are both plain ImageViews, but title_iv below must be a
      // RoundedImageView. A layout that swaps the class of title_iv therefore fails at that
      // lookup, not here.
      id = R.id.status_iv;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.tag_iv;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      RoundedImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All fourteen children were found by this point, so the constructor never receives a null
      // view.
      return new CommunityMyActRecyclerLayoutBinding((RelativeLayout) rootView, rootContainer,
          addressTv, dayTv, infoLayout, lastTv, lineImageLayout, lookTv, monthTv, numberTipsTv,
          numberTv, statusImage, tagImage, timeLayout, titleImage, titleTv);
    }
    // For example, if every id up to number_tv resolves but status_iv does not, id holds the
    // status_iv id and the message ends in ":id/status_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
