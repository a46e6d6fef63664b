/*
 * Binds the fragment_new_service layout: a QMUIWindowInsetLayout2 root with a list, a
 * pull-to-refresh layout and a top bar. inflate builds the tree and passes it to bind. bind
 * resolves the three children by id in order and throws a NullPointerException naming the first
 * one it cannot find. The root view is also exposed as insetRoot, which is the same object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragmentNewServiceBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 root;

  @NonNull
  public final QMUIWindowInsetLayout2 insetRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  /**
   * Does no lookups or checks; every argument is stored as given.
   */
  public FragmentNewServiceBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull QMUIWindowInsetLayout2 insetRoot, @NonNull RecyclerView recyclerView,
      @NonNull ShakeSmartRefreshLayout refreshLayout, @NonNull QMUITopBarLayout topBarLayout) {
    this.root = root;
    this.insetRoot = insetRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // insetRoot comes from casting the root view, so it needs no id check and cannot trigger the
      // missing-view exception; a root of another type throws ClassCastException here.
      QMUIWindowInsetLayout2 insetRoot = (QMUIWindowInsetLayout2) rootView;

      // The field is recyclerView, but the layout id looked up is recycle_view, so a layout that
      // names its list recycler_view fails at this step.
      id = R.id.recycle_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_layout;
      QMUITopBarLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      return new FragmentNewServiceBinding((QMUIWindowInsetLayout2) rootView, insetRoot,
          recyclerView, refreshLayout, topBarLayout);
    }
    // id holds whichever of recycle_view, refresh_layout or top_bar_layout was checked last before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
