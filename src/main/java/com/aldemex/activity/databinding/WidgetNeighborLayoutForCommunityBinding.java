/*
 * Wraps the widget_neighbor_layout_for_community layout as a RelativeLayout root plus one
 * RecyclerView found by the recycler_view id. Both inflate overloads inflate the layout detached
 * and then go through bind. A view inflated elsewhere can be passed to bind directly, as long as
 * it has this structure.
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

import com.aldemex.activity.R;

public final class WidgetNeighborLayoutForCommunityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public WidgetNeighborLayoutForCommunityBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetNeighborLayoutForCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied until some container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNeighborLayoutForCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_neighbor_layout_for_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNeighborLayoutForCommunityBinding bind(@NonNull View rootView) {
    // The lookup records its id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // A missing recycler_view leaves id set to it, so the exception names that resource.
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new WidgetNeighborLayoutForCommunityBinding((RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
