/*
 * Binds discount_map_layout, whose root is a QMUIWindowInsetLayout containing a ConstraintLayout
 * content area, a close image, a SlidingTabLayout and a CustomViewPager. Callers get a binding
 * either by inflating the layout or by handing an existing root to bind. bind resolves the four
 * children in a fixed order and will not build a partial binding. If a child is missing it throws
 * a NullPointerException carrying that id's resource name, and a root of another type fails at the
 * cast.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SlidingTabLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.module.newHome.CustomViewPager;

public final class DiscountMapLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ConstraintLayout childContentLayout;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  public DiscountMapLayoutBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ConstraintLayout childContentLayout, @NonNull ImageView closeIv,
      @NonNull SlidingTabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.childContentLayout = childContentLayout;
    this.closeIv = closeIv;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to shape layout parameters here. The root is attached by the explicit
    // addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountMapLayoutBinding bind(@NonNull View rootView) {
    // id tracks the first view that could not be found
    int id = R.id.child_content_layout;
    ConstraintLayout childContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(
        rootView, R.id.child_content_layout);
    if (childContentLayout != null) {
      id = R.id.close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_iv);
      if (closeIv != null) {
        id = R.id.tab_layout;
        SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView,
            R.id.tab_layout);
        if (tabLayout != null) {
          id = R.id.view_pager;
          CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView,
              R.id.view_pager);
          if (viewPager != null) {
            // Only reached with all four children non-null, which is what lets every field be
            // marked NonNull.
            return new DiscountMapLayoutBinding((QMUIWindowInsetLayout) rootView,
                childContentLayout, closeIv, tabLayout, viewPager);
          }
        }
      }
    }
    // Example: if the content layout and close image are found but the tab layout is missing, id
    // is left at tab_layout, and view_pager is never searched for.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
