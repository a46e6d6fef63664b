/*
 * Binds the popup_community_notice resource into one object. It has a RelativeLayout root holding
 * two LinearLayouts, community_ll and im_ll, two unread-count TextViews, and a plain View named
 * divide_view. inflate builds the tree, and bind resolves the five children, throwing a
 * NullPointerException that names the first id it cannot find.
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

public final class PopupCommunityNoticeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout communityLl;

  @NonNull
  public final TextView communityUnreadCountTv;

  /**
   * Typed as plain View, so any view class carrying the divide_view id satisfies bind without a
   * cast failure.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final LinearLayout imLl;

  @NonNull
  public final TextView imUnreadCountTv;

  public PopupCommunityNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout communityLl, @NonNull TextView communityUnreadCountTv,
      @NonNull View divideView, @NonNull LinearLayout imLl, @NonNull TextView imUnreadCountTv) {
    this.rootView = rootView;
    this.communityLl = communityLl;
    this.communityUnreadCountTv = communityUnreadCountTv;
    this.divideView = divideView;
    this.imLl = imLl;
    this.imUnreadCountTv = imUnreadCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommunityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation. Attaching happens on the
    // next line when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_community_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommunityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first. For example, if im_ll is missing, the
    // first three lookups pass, the break leaves id as R.id.im_ll, and the message names that id.
    missingId: {
      id = R.id.community_ll;
      LinearLayout communityLl = ViewBindings.findChildViewById(rootView, id);
      if (communityLl == null) {
        break missingId;
      }

      id = R.id.community_unread_count_tv;
      TextView communityUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (communityUnreadCountTv == null) {
        break missingId;
      }

      id = R.id.divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.im_ll;
      LinearLayout imLl = ViewBindings.findChildViewById(rootView, id);
      if (imLl == null) {
        break missingId;
      }

      id = R.id.im_unread_count_tv;
      TextView imUnreadCountTv = ViewBindings.findChildViewById(rootView, id);
      if (imUnreadCountTv == null) {
        break missingId;
      }

      // Every argument is non-null here; the root must be a RelativeLayout for the cast.
      return new PopupCommunityNoticeBinding((RelativeLayout) rootView, communityLl,
          communityUnreadCountTv, divideView, imLl, imUnreadCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
