/*
 * Holds typed references to the views of community_my_act_head_layout: the root LinearLayout, nine
 * children found by id (eight TextViews and one ImageView), and rootContainer. rootContainer is
 * not looked up. bind takes it by casting the root itself, so it and rootView name the same
 * LinearLayout. inflate produces the tree and passes it to bind, which stops at the first absent
 * id and throws with its resource name.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class CommunityMyActHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView divideTv;

  @NonNull
  public final TextView endDayTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView, set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView startDayTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  public CommunityMyActHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView divideTv, @NonNull TextView endDayTv,
      @NonNull TextView endTimeTv, @NonNull ImageView image, @NonNull LinearLayout rootContainer,
      @NonNull TextView startDayTv, @NonNull TextView startTimeTv, @NonNull TextView statusTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.divideTv = divideTv;
    this.endDayTv = endDayTv;
    this.endTimeTv = endTimeTv;
    this.image = image;
    this.rootContainer = rootContainer;
    this.startDayTv = startDayTv;
    this.startTimeTv = startTimeTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_* attributes are not applied as LayoutParams, and the view
   * is returned unattached.
   */
  @NonNull
  public static CommunityMyActHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityMyActHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply LayoutParams even
    // when the caller does not want the root attached.
    View root = inflater.inflate(R.layout.community_my_act_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityMyActHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.divide_tv;
      TextView divideTv = ViewBindings.findChildViewById(rootView, id);
      if (divideTv == null) {
        break missingId;
      }

      id = R.id.end_day_tv;
      TextView endDayTv = ViewBindings.findChildViewById(rootView, id);
      if (endDayTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      // An ImageView typed field, so a view with id img that is not an ImageView would throw
      // ClassCastException at this assignment instead of reaching the null check.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast sits between the img and start_day_tv lookups. A root that is not a LinearLayout
      // therefore throws ClassCastException here, before start_day_tv, start_time_tv, status_tv
      // and title_tv are checked. A missing id among the first five is still reported as a missing
      // view.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.start_day_tv;
      TextView startDayTv = ViewBindings.findChildViewById(rootView, id);
      if (startDayTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object, once through this cast and once
      // through the earlier one.
      return new CommunityMyActHeadLayoutBinding((LinearLayout) rootView, addressTv, divideTv,
          endDayTv, endTimeTv, image, rootContainer, startDayTv, startTimeTv, statusTv, titleTv);
    }
    // For example, if address_tv through start_time_tv all resolve but status_tv does not, id
    // still holds the status_tv id and the message ends in ":id/status_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
