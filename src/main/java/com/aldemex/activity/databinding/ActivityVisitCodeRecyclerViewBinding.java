/*
 * Binds a RelativeLayout root to a round button, a comment list and a refresh layout found inside
 * it. The inflate overloads end in bind, which looks up the children in the order bottomBtn,
 * comment_list, refresh_layout and throws a NullPointerException naming the first absent id.
 * Unlike the other fields, rootLayout needs no lookup: it is the root view itself, so root and
 * rootLayout always refer to the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.module.community.widget.CommentRecyclerList;

public final class ActivityVisitCodeRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final QMUIRoundButton bottomBtn;

  @NonNull
  public final CommentRecyclerList commentList;

  /**
   * Same object as root; both fields are set from rootView in bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public ActivityVisitCodeRecyclerViewBinding(@NonNull RelativeLayout root,
      @NonNull QMUIRoundButton bottomBtn, @NonNull CommentRecyclerList commentList,
      @NonNull RelativeLayout rootLayout, @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.root = root;
    this.bottomBtn = bottomBtn;
    this.commentList = commentList;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVisitCodeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitCodeRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately keeps the returned view the
    // inflated root, which bind needs, rather than parent. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visit_code_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitCodeRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBtn;
      QMUIRoundButton bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.comment_list;
      CommentRecyclerList commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of a child search, so id is not updated and this
      // step can never trigger the missing-view path.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityVisitCodeRecyclerViewBinding((RelativeLayout) rootView, bottomBtn,
          commentList, rootLayout, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
