/*
 * Binds the community_header_rv_item_gv layout, whose top-level view is itself a ScrollGridView.
 * Both inflate overloads end in bind, which can also take a view inflated elsewhere.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.ScrollGridView;

public final class CommunityHeaderRvItemGvBinding implements ViewBinding {
  @NonNull
  public final ScrollGridView rootView;

  @NonNull
  public final ScrollGridView gridView;

  public CommunityHeaderRvItemGvBinding(@NonNull ScrollGridView rootView,
      @NonNull ScrollGridView gridView) {
    this.rootView = rootView;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ScrollGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHeaderRvItemGvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHeaderRvItemGvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach fixed at false lets parent supply layout params. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.community_header_rv_item_gv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHeaderRvItemGvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the grid itself, so rootView and gridView end up as one object.
    ScrollGridView gridView = (ScrollGridView) rootView;

    return new CommunityHeaderRvItemGvBinding((ScrollGridView) rootView, gridView);
  }
}
