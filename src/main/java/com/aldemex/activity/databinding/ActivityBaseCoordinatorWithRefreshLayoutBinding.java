/*
 * Holds typed references to the views of the activity_base_coordinator_with_refresh_layout layout,
 * so callers reach them through fields instead of looking them up by id. A caller either inflates
 * the layout through one of the inflate methods or passes an existing root to bind. Both paths end
 * in bind, which finds each required id under the root, wraps the tip view in its own
 * PageTipLayoutBinding and builds the instance. The fields are final and set once by the
 * constructor, so they point at the views found at bind time. If a required view cannot be found,
 * binding stops with a NullPointerException that names that id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.aldemex.baseui.databinding.PageTipLayoutBinding;

public final class ActivityBaseCoordinatorWithRefreshLayoutBinding implements ViewBinding {
  /**
   * This is the same LinearLayout as rootContainer, because bind casts the one root view into both
   * fields.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout collapsingContentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * This is a nested binding rather than a View: bind wraps the view found at tip_view so that its
   * inner views can be reached through this field.
   */
  @NonNull
  public final PageTipLayoutBinding tipView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBg;

  public ActivityBaseCoordinatorWithRefreshLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout collapsingContentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull LinearLayout rootContainer,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull TextView smallTitleTv, @NonNull TextView subTitleTv,
      @NonNull PageTipLayoutBinding tipView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingContentLayout = collapsingContentLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.rootContainer = rootContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.refreshLayout = refreshLayout;
    this.smallTitleTv = smallTitleTv;
    this.subTitleTv = subTitleTv;
    this.tipView = tipView;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseCoordinatorWithRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached to any container and the caller must
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCoordinatorWithRefreshLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns this layout's own root
    // rather than the parent; the parent, if given, only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_base_coordinator_with_refresh_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCoordinatorWithRefreshLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step sets id before it searches, so after a break id names the first view that was
    // missing; the checks run in this fixed order, so only the first absent view is reported even
    // when several are gone.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_content_layout;
      FrameLayout collapsingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContentLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // rootContainer is the root itself, not a looked-up child; a root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.small_title_tv;
      TextView smallTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (smallTitleTv == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.tip_view;
      // tip_view is fetched as a plain View and then passed to PageTipLayoutBinding.bind, which
      // checks the required views inside that include.
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }
      PageTipLayoutBinding binding_tipView = PageTipLayoutBinding.bind(tipView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      ImageView toolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBg == null) {
        break missingId;
      }

      return new ActivityBaseCoordinatorWithRefreshLayoutBinding((LinearLayout) rootView, appBarLayout,
          collapsingContentLayout, collapsingToolbarLayout, rootContainer, coordinatorLayout,
          refreshLayout, smallTitleTv, subTitleTv, binding_tipView, toolbar, toolbarBg);
    }
    // This line is reached only through a break; getResourceName turns the stored id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
