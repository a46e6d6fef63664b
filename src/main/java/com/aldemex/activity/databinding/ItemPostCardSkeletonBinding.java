/*
 * Wraps the item_post_card_skeleton layout in a binding object. The layout's root is a
 * QMUIRoundConstraintLayout. Both inflate overloads end in bind, and a caller can also pass an
 * already inflated root to bind directly. No child views are looked up, so binding only checks for
 * null and casts the root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class ItemPostCardSkeletonBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundConstraintLayout rootView;

  @NonNull
  public final QMUIRoundConstraintLayout contentLayout;

  public ItemPostCardSkeletonBinding(@NonNull QMUIRoundConstraintLayout rootView,
      @NonNull QMUIRoundConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public QMUIRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCardSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCardSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_card_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCardSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is not a separate child: it is the root cast a second time, so both fields
    // hold the same view.
    QMUIRoundConstraintLayout contentLayout = (QMUIRoundConstraintLayout) rootView;

    return new ItemPostCardSkeletonBinding((QMUIRoundConstraintLayout) rootView, contentLayout);
  }
}
