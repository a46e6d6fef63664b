/*
 * Wraps an inflated component_mine_top whose top view is a RecyclerView and the only bound view.
 * inflate passes it to bind, which stores the same object as both rootView and rootRecyclerView.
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

public final class ComponentMineTopBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rootRecyclerView;

  public ComponentMineTopBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rootRecyclerView) {
    this.rootView = rootView;
    this.rootRecyclerView = rootRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMineTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMineTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so the RecyclerView itself is returned; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.component_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMineTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the given view is a RecyclerView; no child lookup is done.
    RecyclerView rootRecyclerView = (RecyclerView) rootView;

    return new ComponentMineTopBinding((RecyclerView) rootView, rootRecyclerView);
  }
}
