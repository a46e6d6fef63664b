/*
 * Binds the layout_arrange_favorite_empty layout, whose root is a QMUIRoundLinearLayout that is
 * also its only named view. inflate builds the view tree and passes it to bind. bind does no child
 * lookups, so it never fails on a missing id, only on a null root or a root of another type.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.aldemex.activity.R;

public final class LayoutArrangeFavoriteEmptyBinding implements ViewBinding {
  @NonNull
  public final QMUIRoundLinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout emptyContainer;

  public LayoutArrangeFavoriteEmptyBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull QMUIRoundLinearLayout emptyContainer) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArrangeFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArrangeFavoriteEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, not inside inflate, keeps the return value as the inflated root
    // instead of the parent.
    View root = inflater.inflate(R.layout.layout_arrange_favorite_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArrangeFavoriteEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // emptyContainer is the root itself, not a child, so both fields of the result point at the
    // same view object.
    QMUIRoundLinearLayout emptyContainer = (QMUIRoundLinearLayout) rootView;

    return new LayoutArrangeFavoriteEmptyBinding((QMUIRoundLinearLayout) rootView, emptyContainer);
  }
}
