/*
 * Binds the comment list layout: a LinearLayout root, a CommentRecyclerList and a
 * ShakeSmartRefreshLayout found beneath it. Both inflate overloads end in bind, which looks up
 * comment_layout, then takes the root as the container, then looks up refresh_layout, and throws
 * naming the first child that is absent. containerLayout and rootView hold the same object,
 * because the container is the layout's root.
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
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public final class ActivityCommentRecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentRecyclerList commentLayout;

  /**
   * Same object as rootView; both fields exist so callers can use either name.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public ActivityCommentRecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRecyclerList commentLayout, @NonNull LinearLayout containerLayout,
      @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the layout's root, not parent; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_comment_recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentRecyclerListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.comment_layout;
      CommentRecyclerList commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      // The container is the root itself, not a descendant, so it is cast directly instead of
      // looked up; no lookup can fail for it, and a root that is not a LinearLayout throws
      // ClassCastException here, after comment_layout was already found.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityCommentRecyclerListBinding((LinearLayout) rootView, commentLayout,
          containerLayout, refreshLayout);
    }
    // id holds whichever of comment_layout or refresh_layout was tried last, for example
    // refresh_layout when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
