/*
 * Binds the activity_linear_recycler_view layout, whose LinearLayout root must hold a
 * CommentRecyclerList with ID comment_list. inflate builds the tree, optionally attaches it, and
 * calls bind, which finds that list and exposes the root twice, as rootView and as
 * containerLayout.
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
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public final class ActivityLinearRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentRecyclerList commentList;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  public ActivityLinearRecyclerViewBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRecyclerList commentList, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinearRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root; addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_linear_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinearRecyclerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; a missing one breaks out to report its ID.
    int id;
    // The only break here means comment_list was missing, and id still equals R.id.comment_list.
    missingId: {
      id = R.id.comment_list;
      CommentRecyclerList commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // This cast runs only after the list was found, so a non-LinearLayout root throws
      // ClassCastException here rather than reporting a missing view.
      LinearLayout containerLayout = (LinearLayout) rootView;

      return new ActivityLinearRecyclerViewBinding((LinearLayout) rootView, commentList,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
