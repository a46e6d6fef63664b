/*
 * Binds the community_home_item_post_topic layout, a RelativeLayout with title, info, action and
 * detail text views, a detail LinearLayout and a ScrollListView. inflate creates the tree and
 * passes it to bind, which finds the six children by ID. bind returns a binding only if all six
 * exist, and otherwise throws with the name of the first missing ID.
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
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class CommunityHomeItemPostTopicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ScrollListView listView;

  @NonNull
  public final TextView titleTv;

  public CommunityHomeItemPostTopicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTv, @NonNull LinearLayout detailLayout, @NonNull TextView detailTv,
      @NonNull TextView infoTv, @NonNull ScrollListView listView, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.detailLayout = detailLayout;
    this.detailTv = detailTv;
    this.infoTv = infoTv;
    this.listView = listView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeItemPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeItemPostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets LayoutInflater attach. When attachToParent is true, addView below does
    // it, so parent must not be null then.
    View root = inflater.inflate(R.layout.community_home_item_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeItemPostTopicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the shared throw after this block can name the view that
    // was absent.
    missingId: {
      id = R.id.action_tv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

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

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.list_view;
      // The list view must be a ScrollListView. A view of another class under this ID gives
      // ClassCastException instead of the missing-ID error.
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The order of arguments here must match the constructor's parameter order. Only now is
      // rootView cast to RelativeLayout.
      return new CommunityHomeItemPostTopicBinding((RelativeLayout) rootView, actionTv,
          detailLayout, detailTv, infoTv, listView, titleTv);
    }
    // Example: with title_tv missing, the five earlier lookups succeed, id is R.id.title_tv, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
