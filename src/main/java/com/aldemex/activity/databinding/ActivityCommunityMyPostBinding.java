/*
 * Binds a tabbed layout: a LinearLayout root that also serves as containerLayout, with a
 * SlidingTabLayout and a ViewPager below it. Both inflate overloads end in bind, which casts the
 * root first and then looks up the two children in order, throwing with the id of the first one
 * absent. rootView and containerLayout refer to the same object.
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

public final class ActivityCommunityMyPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityCommunityMyPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityMyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityMyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root rather than parent; attachToParent
    // true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_community_my_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityMyPostBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id and report it below.
    int id;
    missingId: {
      // The container is the root itself, so it is cast rather than searched for; this runs before
      // any lookup, so a root of another type throws ClassCastException before a missing child
      // could be reported.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The first two arguments are the same object, cast twice.
      return new ActivityCommunityMyPostBinding((LinearLayout) rootView, containerLayout, tabLayout,
          viewPager);
    }
    // Only tab_layout or view_pager can be named here, since the container step never sets id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
