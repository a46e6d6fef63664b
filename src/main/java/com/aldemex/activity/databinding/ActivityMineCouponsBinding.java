/*
 * Binds the activity_mine_coupons layout, whose entire content is one RecyclerView used as the
 * root. bind has no child lookups, so its only failure modes are a null root or a root of another
 * type. rootView and rootList hold the same instance.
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

/**
 * 我的优惠券
 */
public final class ActivityMineCouponsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  /**
   * Same object as rootView; the list is the layout's root rather than a child of it.
   */
  @NonNull
  public final RecyclerView rootList;

  public ActivityMineCouponsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rootList) {
    this.rootView = rootView;
    this.rootList = rootList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCouponsBinding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookups a null root would otherwise fail only as a
    // bare NullPointerException in the cast-free constructor path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated or supplied root is not a RecyclerView.
    RecyclerView rootList = (RecyclerView) rootView;

    return new ActivityMineCouponsBinding((RecyclerView) rootView, rootList);
  }
}
