/*
 * Holds direct references to the views of the fragment_project_group_list layout: its LinearLayout
 * root, a RecyclerView and a ShakeSmartRefreshLayout. The inflate overloads create the tree and
 * pass it to bind, which checks both children by ID before building the holder. The layout field
 * and getRoot return the same LinearLayout object.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class FragmentProjectGroupListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public FragmentProjectGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView recyclerView,
      @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is unattached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs the root's layout parameters only; attaching is a separate step that needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong top element type fails with
      // ClassCastException before a missing child could be reported.
      LinearLayout layout = (LinearLayout) rootView;

      // id is updated ahead of each lookup, so a break leaves the missing view's ID for the error
      // message.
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

      // Reached only when both children exist. rootView and layout are passed as the same object.
      return new FragmentProjectGroupListBinding((LinearLayout) rootView, layout, recyclerView,
          refreshLayout);
    }
    // The missing ID is converted to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
