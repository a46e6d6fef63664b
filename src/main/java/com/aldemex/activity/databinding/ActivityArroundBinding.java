/*
 * Wraps the activity_arround layout, whose root is a CoordinatorLayout, and exposes its app bar,
 * collapsing toolbar, toolbar, title text, arrow image, card pager, sliding tab strip and
 * ViewPager as final fields. The inflate overloads create the tree, and bind then resolves the
 * eight children by id one after another. The binding exists only when all eight are present. The
 * first missing one aborts the chain with a NullPointerException that carries its resource name,
 * so adding or renaming a view in the layout needs a matching lookup and field here.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.aldemex.activity.R;

public final class ActivityArroundBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowImg;

  @NonNull
  public final RecyclerViewPager cardRecyclerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor stores the views as given; it does no lookup or validation, so only bind
   * guarantees they come from one inflated tree.
   */
  public ActivityArroundBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowImg,
      @NonNull RecyclerViewPager cardRecyclerView, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowImg = arrowImg;
    this.cardRecyclerView = cardRecyclerView;
    this.tabLayout = tabLayout;
    this.titleTv = titleTv;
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
  public static ActivityArroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller is expected to set the
    // returned root as content or add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout params; attachment is
    // left to the following branch, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_arround, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArroundBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The labeled block turns every failed lookup into a jump past the return; id keeps the last
    // value assigned, so with toolbar and view_pager both absent the error names toolbar, the
    // earlier of the two.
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

      id = R.id.card_recycler_view;
      RecyclerViewPager cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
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
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a layout whose root is not a
      // CoordinatorLayout fails here with a ClassCastException rather than with the missing-view
      // message.
      return new ActivityArroundBinding((CoordinatorLayout) rootView, appBarLayout, arrowImg,
          cardRecyclerView, tabLayout, titleTv, toolbar, toolbarLayout, viewPager);
    }
    // getResourceName turns the numeric id into its package-qualified name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
