/*
 * Binds the fragment_coupon_new layout, whose LinearLayout root doubles as the container field,
 * and checks for a coupon code input block, a RecyclerView and a ShakeSmartRefreshLayout. The
 * coupon code input is an included layout, so bind hands its top view to
 * CommonInputCouponCodeBinding.bind and stores the nested binding rather than the raw view.
 * Construction runs from inflate, to bind, to the constructor.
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

public final class FragmentCouponNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CommonInputCouponCodeBinding couponCodeInput;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  public FragmentCouponNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull CommonInputCouponCodeBinding couponCodeInput,
      @NonNull RecyclerView recyclerView, @NonNull ShakeSmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.couponCodeInput = couponCodeInput;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container and rootView are the same object; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in a fixed order and id is updated before each one, so when several views are
      // missing only the first one checked is named in the exception.
      id = R.id.llExchangeCoupon;
      View llExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeCoupon == null) {
        break missingId;
      }
      // Only the top view of the included layout is located here; its children are resolved by the
      // nested binding.
      CommonInputCouponCodeBinding couponCodeInput = CommonInputCouponCodeBinding.bind(llExchangeCoupon);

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

      return new FragmentCouponNewBinding((LinearLayout) rootView, container, couponCodeInput,
          recyclerView, refreshLayout);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
