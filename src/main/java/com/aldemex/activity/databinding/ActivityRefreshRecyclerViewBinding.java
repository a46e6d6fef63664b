/*
 * Binds the activity_refresh_recycler_view layout: a FrameLayout root that contains a
 * ShakeSmartRefreshLayout and a RecyclerView. inflate creates the tree, and bind stores the root
 * as both rootView and container. bind then looks up the list and the refresh layout by ID. If
 * either is missing, bind throws NullPointerException naming that ID, so any binding bind returns
 * has all four fields set.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class ActivityRefreshRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public ActivityRefreshRecyclerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view joins the parent solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_refresh_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself. The cast is done before any lookup, so a root that is
      // not a FrameLayout fails here with ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      // recycler_view is tried before refresh_layout, so if both are absent the error names
      // recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityRefreshRecyclerViewBinding((FrameLayout) rootView, container, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
