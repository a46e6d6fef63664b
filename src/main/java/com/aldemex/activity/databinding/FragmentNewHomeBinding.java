/*
 * Binds the fragment_new_home layout, whose root is a QMUIWindowInsetLayout2. It exposes that root
 * together with a RelativeLayout container, a list, a pull-to-refresh layout and a top bar. Both
 * inflate overloads end in bind, which checks four child ids in order and throws a
 * NullPointerException naming the first one that is missing. The root is exposed twice, once as
 * root and once as insetRoot.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragmentNewHomeBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 root;

  /**
   * The same object as root: bind takes it from the root view itself instead of looking up a child
   * id, so it is never null when bind succeeds.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 insetRoot;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUITopBarLayout topBarLayout;

  public FragmentNewHomeBinding(@NonNull QMUIWindowInsetLayout2 root,
      @NonNull QMUIWindowInsetLayout2 insetRoot, @NonNull RelativeLayout parentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull QMUITopBarLayout topBarLayout) {
    this.root = root;
    this.insetRoot = insetRoot;
    this.parentLayout = parentLayout;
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
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and then calling addView keeps the layout parameters generated from the
   * parent while letting the caller choose whether to attach; true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast needs no id, so no missing-view message can refer to it; a root of another type
      // throws ClassCastException here, before any child lookup.
      QMUIWindowInsetLayout2 insetRoot = (QMUIWindowInsetLayout2) rootView;

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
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

      // rootView is cast again for root, so root and insetRoot are the same instance.
      return new FragmentNewHomeBinding((QMUIWindowInsetLayout2) rootView, insetRoot, parentLayout,
          recyclerView, refreshLayout, topBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
