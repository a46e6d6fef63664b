/*
 * Binds the activity_mine_new_coupon_list layout: a LinearLayout root with a SlidingTabLayout for
 * tabs and a ViewPager for pages. inflate creates the tree and bind resolves the tab layout and
 * then the pager, throwing with the first absent id. The root is exposed as both rootView and
 * wrapLayout, one object under two names. Linking the tabs to the pager happens elsewhere, after
 * binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.aldemex.activity.R;

/**
 * 我的优惠券界面
 */
public final class ActivityMineNewCouponListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same instance as rootView; bind casts the root before any lookup.
   */
  @NonNull
  public final LinearLayout wrapLayout;

  /**
   * From the FlycoTabLayout library, so the layout must declare that class under the tabLayout id.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityMineNewCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wrapLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.wrapLayout = wrapLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineNewCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineNewCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout params; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.activity_mine_new_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineNewCouponListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout wrapLayout = (LinearLayout) rootView;

    // Each failed lookup sets id and breaks to the throw after the block, so the tab layout is
    // reported in preference to the pager when both are absent.
    int id;
    missingId: {
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      // The declared type is ViewPager from androidx.viewpager; if the layout declares another
      // view type under this id, the assignment fails with ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      return new ActivityMineNewCouponListBinding((LinearLayout) rootView, wrapLayout, tabLayout,
          viewPager);
    }
    // For example, an absent pager gives a message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
