/*
 * Wraps the activity_base_coordinator_layout layout: a root LinearLayout holding a coordinator
 * with an app bar, a collapsing toolbar area, a background image, title and subtitle texts, a
 * content ConstraintLayout and an included page-tip section. The inflate overloads create the tree
 * and hand its root to bind. bind resolves ten children by id in a fixed order and wraps the tip
 * section in its own PageTipLayoutBinding. It builds the instance only when every lookup succeeds.
 * The first missing id stops the chain and is reported by name in a NullPointerException, so
 * layout changes must be mirrored in the lookups, fields and constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldemex.activity.R;
import com.aldemex.baseui.databinding.PageTipLayoutBinding;

public final class ActivityBaseCoordinatorLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout collapsingContentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CoordinatorLayout ourCoordinatorLayout;

  @NonNull
  public final TextView smallTitleTv;

  @NonNull
  public final TextView subTitleTv;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view, so the tip section's
   * own children are reached through it.
   */
  @NonNull
  public final PageTipLayoutBinding tipView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBg;

  /**
   * The constructor only stores what it receives; layout is the root itself when built by bind,
   * and tipView must already be bound to the tip section.
   */
  public ActivityBaseCoordinatorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout collapsingContentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentConstraint, @NonNull LinearLayout layout,
      @NonNull CoordinatorLayout ourCoordinatorLayout, @NonNull TextView smallTitleTv,
      @NonNull TextView subTitleTv, @NonNull PageTipLayoutBinding tipView,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarBg) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingContentLayout = collapsingContentLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentConstraint = contentConstraint;
    this.layout = layout;
    this.ourCoordinatorLayout = ourCoordinatorLayout;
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
  public static ActivityBaseCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseCoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root get layout params that suit it, while the add stays
    // conditional below; attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_coordinator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseCoordinatorLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Every lookup first records its id and breaks out on a null result; the code after the block
    // turns that id into the error message, so the report names only the earliest missing child,
    // for example app_bar_layout when it and toolbar_bg are both absent.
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

      id = R.id.content_constraint;
      ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraint == null) {
        break missingId;
      }

      // The root is cast here, between the content and coordinator lookups, so a wrong root type
      // is detected only after the first four children are found, and a missing child among those
      // four is reported first.
      LinearLayout layout = (LinearLayout) rootView;
      // The ourCoordinatorLayout field is filled from the coordinator_layout id, so the field name
      // and the id differ.
      id = R.id.coordinator_layout;
      CoordinatorLayout ourCoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourCoordinatorLayout == null) {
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
      // The tip section is found as a plain View because it is handed to its own binding's bind
      // next rather than used directly.
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookups, so any exception it throws propagates
      // from here and the remaining lookups do not run.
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

      // binding_tipView is passed in place of the raw view, which is why the tipView field has the
      // nested binding type.
      return new ActivityBaseCoordinatorLayoutBinding((LinearLayout) rootView, appBarLayout,
          collapsingContentLayout, collapsingToolbarLayout, contentConstraint, layout,
          ourCoordinatorLayout, smallTitleTv, subTitleTv, binding_tipView, toolbar, toolbarBg);
    }
    // getResourceName supplies the package-qualified name of the last id tried, and that name
    // becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
