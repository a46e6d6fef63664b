/*
 * Wraps the neighbor_social_act layout, whose root is itself a RecyclerView with no bound
 * children. inflate creates the view and delegates to bind, which only rejects null and casts the
 * root.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldemex.activity.R;

public final class NeighborSocialActBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public NeighborSocialActBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NeighborSocialActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeighborSocialActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RecyclerView itself rather than the parent,
    // which bind needs. Attaching to the parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.neighbor_social_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeighborSocialActBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only bound view is the root, so rootView and recyclerView hold the same object. The cast
    // throws ClassCastException for any other view type.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new NeighborSocialActBinding((RecyclerView) rootView, recyclerView);
  }
}
