/*
 * Binds the select-house screen in the same shape as the other list-only layouts. The root
 * RecyclerView is the list, so listView and rootView are one instance and bind only checks for
 * null and casts.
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

public final class ActivitySelectHouseBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView listView;

  public ActivitySelectHouseBinding(@NonNull RecyclerView rootView,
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
  public static ActivitySelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so parent contributes only layout params. The optional addView below
    // does the attaching and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectHouseBinding bind(@NonNull View rootView) {
    // Without this check, a null root would fail only at the cast below, with no hint of which
    // argument was null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the inflated root is a RecyclerView; otherwise bind throws
    // ClassCastException rather than the missing-view error other bindings use.
    RecyclerView listView = (RecyclerView) rootView;

    return new ActivitySelectHouseBinding((RecyclerView) rootView, listView);
  }
}
