/*
 * Binds the select-building screen, whose root is itself a RecyclerView. There are no child
 * lookups and no missing-id error path. rootView and listView always refer to the same
 * RecyclerView instance, so either field can be used to set an adapter.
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

public final class ActivitySelectBuildingBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  public ActivitySelectBuildingBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true, addView attaches the root afterwards and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBuildingBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind makes no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // listView is the root itself, not a child found by id; a root of another type throws
    // ClassCastException here.
    RecyclerView listView = (RecyclerView) rootView;

    return new ActivitySelectBuildingBinding((RecyclerView) rootView, listView);
  }
}
