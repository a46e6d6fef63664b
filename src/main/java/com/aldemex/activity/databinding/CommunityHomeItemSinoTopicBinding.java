/*
 * Holds typed references to the root RelativeLayout of the community_home_item_sino_topic layout
 * and to four of its children, one of them a RecyclerViewPager. inflate builds the view tree and
 * passes its root to bind. bind can also be called on a tree the caller already has. It looks up
 * the children by id in a fixed order and throws, naming the first id it cannot find, so a layout
 * edit that drops an id fails at bind time rather than at a later field access.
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

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

public final class CommunityHomeItemSinoTopicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final RecyclerViewPager recyclerView;

  @NonNull
  public final TextView titleTv;

  public CommunityHomeItemSinoTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout detailLayout, @NonNull TextView detailTv,
      @NonNull RecyclerViewPager recyclerView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.detailLayout = detailLayout;
    this.detailTv = detailTv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root get no LayoutParams and
   * the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CommunityHomeItemSinoTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemSinoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies LayoutParams
    // while the add happens below. attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.community_home_item_sino_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemSinoTopicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerViewPager recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast runs only after all four ids are found, so a root that is not a RelativeLayout
      // throws ClassCastException here instead of a missing-id error.
      return new CommunityHomeItemSinoTopicBinding((RelativeLayout) rootView, detailLayout,
          detailTv, recyclerView, titleTv);
    }
    // getResourceName turns the numeric id into its full name, so a missing title_tv yields
    // "Missing required view with ID: <package>:id/title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
