/*
 * Inflates or wraps the tab-page layout and keeps typed references to its tab strip and pager, so
 * callers do not repeat id lookups. Both inflate overloads end in bind, which checks that each
 * required child exists before building the holder. The constructor only stores what it is given.
 * The root is passed twice, as rootView and as container, so both fields point to one
 * LinearLayout.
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

public final class ActivityCommunityPostTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself for this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityCommunityPostTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPostTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPostTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching happens
    // below, and parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_community_post_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPostTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tab_layout;
      // The search runs over rootView's descendants. If tab_layout and view_pager are both absent,
      // only tab_layout is reported, because it is checked first.
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCommunityPostTabBinding((LinearLayout) rootView, container, tabLayout,
          viewPager);
    }
    // Reached only through a break, with id still holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
