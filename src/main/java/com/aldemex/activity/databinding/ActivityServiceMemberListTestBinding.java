/*
 * Binds the service-member-list test screen: a CoordinatorLayout root with an AppBarLayout, a
 * collapsing toolbar, two title texts, an arrow image and a ShakeSmartRefreshLayout. inflate
 * builds R.layout.activity_service_member_list_test and hands the tree to bind. bind resolves
 * seven children in order and stops at the first one it cannot find, throwing with that id's
 * resource name. The fields are final and are set only by the constructor, so a binding never
 * changes which views it points to.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class ActivityServiceMemberListTestBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTvBig;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Typed as ShakeSmartRefreshLayout; bind finds this view under the id view_pager.
   */
  @NonNull
  public final ShakeSmartRefreshLayout viewPager;

  /**
   * Stores each view as passed, with no checks. titleTv and titleTvBig share a type, so swapping
   * those two arguments would compile but bind the wrong views.
   */
  public ActivityServiceMemberListTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowImg, @NonNull TextView titleTv,
      @NonNull TextView titleTvBig, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ShakeSmartRefreshLayout viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowImg = arrowImg;
    this.titleTv = titleTv;
    this.titleTvBig = titleTvBig;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceMemberListTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceMemberListTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent contributes only layout params. When attachToParent is
    // true, addView attaches the root afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_service_member_list_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceMemberListTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so a break carries the failing id out of the block. For
    // example, if the toolbar id is absent, the first four lookups succeed, id becomes
    // R.id.toolbar, and toolbar_layout and view_pager are never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_img;
      ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
      if (arrowImg == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_tv_big;
      TextView titleTvBig = ViewBindings.findChildViewById(rootView, id);
      if (titleTvBig == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ShakeSmartRefreshLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityServiceMemberListTestBinding((CoordinatorLayout) rootView, appBarLayout,
          arrowImg, titleTv, titleTvBig, toolbar, toolbarLayout, viewPager);
    }
    // Converts the id left by the failed step into its full resource name, so the exception tells
    // which of the seven views is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
