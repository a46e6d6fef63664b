/*
 * Gives typed access to act_carport_list: a LinearLayout root holding a CommentRecyclerList and a
 * ClearableEditText. bind looks up the two children by ID and throws naming the first absent one;
 * linearView is the root itself, so rootView and linearView always refer to the same view.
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
import com.aldemex.activity.common.widget.commonview.ClearableEditText;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public final class ActCarportListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommentRecyclerList commentList;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final LinearLayout linearView;

  public ActCarportListBinding(@NonNull LinearLayout rootView,
      @NonNull CommentRecyclerList commentList, @NonNull ClearableEditText etSearch,
      @NonNull LinearLayout linearView) {
    this.rootView = rootView;
    this.commentList = commentList;
    this.etSearch = etSearch;
    this.linearView = linearView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCarportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCarportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.act_carport_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCarportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_list;
      CommentRecyclerList commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // Taken from the root, not looked up; the cast throws ClassCastException if the root is not
      // a LinearLayout, after both children were found.
      LinearLayout linearView = (LinearLayout) rootView;

      return new ActCarportListBinding((LinearLayout) rootView, commentList, etSearch, linearView);
    }
    // Reached only through a break, so id is comment_list or et_search, whichever came back null
    // first; with both absent it reports comment_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
