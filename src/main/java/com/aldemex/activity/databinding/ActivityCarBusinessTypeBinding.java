/*
 * Binds the activity_car_business_type layout, whose root is itself a RecyclerView. bind casts the
 * root once and stores it as both rootView and recyclerView, so the two fields always refer to the
 * same list view. The inflate methods only produce that root and pass it to bind.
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

public final class ActivityCarBusinessTypeBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityCarBusinessTypeBinding(@NonNull RecyclerView rootView,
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
  public static ActivityCarBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the RecyclerView itself is returned; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_business_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBusinessTypeBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract; without it a null root would pass the casts and produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws a ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ActivityCarBusinessTypeBinding((RecyclerView) rootView, recyclerView);
  }
}
