/*
 * Binds the item_coupon_bottom_no_more_data layout, which has a FrameLayout root and two required
 * children, a TextView and an inner FrameLayout. The inflate overloads create the root, and bind
 * looks up both children by id and throws, naming the id, when one of them is missing.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;

public final class ItemCouponBottomNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView loadMoreLoadEndTv;

  /**
   * This is looked up by id beneath the root, not taken from it by a cast, so it is a separate
   * object from rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout loadMoreLoadEndView;

  /**
   * The constructor assigns references only and performs no checks.
   */
  public ItemCouponBottomNoMoreDataBinding(@NonNull FrameLayout rootView,
      @NonNull TextView loadMoreLoadEndTv, @NonNull FrameLayout loadMoreLoadEndView) {
    this.rootView = rootView;
    this.loadMoreLoadEndTv = loadMoreLoadEndTv;
    this.loadMoreLoadEndView = loadMoreLoadEndView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBottomNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the root that bind expects. A true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_coupon_bottom_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBottomNoMoreDataBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order: if load_more_load_end_tv is absent, id keeps that value and
    // the second lookup is skipped.
    missingId: {
      id = R.id.load_more_load_end_tv;
      TextView loadMoreLoadEndTv = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndTv == null) {
        break missingId;
      }

      id = R.id.load_more_load_end_view;
      FrameLayout loadMoreLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreLoadEndView == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root and throws ClassCastException for any other type.
      return new ItemCouponBottomNoMoreDataBinding((FrameLayout) rootView, loadMoreLoadEndTv,
          loadMoreLoadEndView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
