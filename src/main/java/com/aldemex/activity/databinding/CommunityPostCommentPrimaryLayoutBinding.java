/*
 * Binds an inflated community_post_comment_primary_layout, whose one required child is a
 * ScrollListView found by id under a LinearLayout top view. inflate feeds the inflated view to
 * bind, which throws if that child is absent.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollListView;

public final class CommunityPostCommentPrimaryLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollListView listView;

  public CommunityPostCommentPrimaryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollListView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPostCommentPrimaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityPostCommentPrimaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the inflated layout, not parent. It joins
    // parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.community_post_comment_primary_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityPostCommentPrimaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If list_view is not found, control leaves the block with id still holding it, and the
    // exception reports its resource name.
    missingId: {
      id = R.id.list_view;
      ScrollListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new CommunityPostCommentPrimaryLayoutBinding((LinearLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
