/*
 * Binds the fragment_express_main layout under a ConstraintLayout root. It collects a
 * CoordinatorLayout, a LinearLayout container, an included layout, a QMUIRoundConstraintLayout, a
 * RecyclerView, a ShakeSmartRefreshLayout and three TextViews. inflate creates the tree and hands
 * its root to bind. bind looks up nine ids one after another, wraps the included layout in an
 * IncludeExpressScanBinding, and constructs the holder only when all are present. The first absent
 * id stops the search and is reported by resource name in a NullPointerException.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.common.widget.view.QMUIRoundConstraintLayout;

public final class FragmentExpressMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout expressContainer;

  /**
   * This is a nested binding for the include found by id layout_scan; the included layout's own
   * views are reached through this object.
   */
  @NonNull
  public final IncludeExpressScanBinding scanLayout;

  @NonNull
  public final QMUIRoundConstraintLayout virtualLayout;

  @NonNull
  public final RecyclerView expressRecycler;

  /**
   * Looked up by id below the root, since the root itself is the ConstraintLayout.
   */
  @NonNull
  public final ShakeSmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView virtualText;

  @NonNull
  public final TextView virtualTitleText;

  public FragmentExpressMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout expressContainer,
      @NonNull IncludeExpressScanBinding scanLayout,
      @NonNull QMUIRoundConstraintLayout virtualLayout, @NonNull RecyclerView expressRecycler,
      @NonNull ShakeSmartRefreshLayout smartRefreshLayout, @NonNull TextView moreText,
      @NonNull TextView virtualText, @NonNull TextView virtualTitleText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.expressContainer = expressContainer;
    this.scanLayout = scanLayout;
    this.virtualLayout = virtualLayout;
    this.expressRecycler = expressRecycler;
    this.smartRefreshLayout = smartRefreshLayout;
    this.moreText = moreText;
    this.virtualText = virtualText;
    this.virtualTitleText = virtualTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpressMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflation returns the inflated root, not the parent.
    // Attaching follows only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_express_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpressMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order runs coordinator, container, scan, virtual layout, recycler, refresh layout,
      // then the three texts. With several views absent, only the earliest in this order is
      // reported.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layout_express_container;
      LinearLayout expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      // For the include, only its top view is checked here; IncludeExpressScanBinding.bind then
      // handles the views inside it.
      id = R.id.layout_scan;
      View layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }
      IncludeExpressScanBinding scanLayout = IncludeExpressScanBinding.bind(layoutScan);

      id = R.id.layout_virtual;
      QMUIRoundConstraintLayout virtualLayout = ViewBindings.findChildViewById(rootView, id);
      if (virtualLayout == null) {
        break missingId;
      }

      id = R.id.recycler_express;
      RecyclerView expressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expressRecycler == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      ShakeSmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.text_virtual;
      TextView virtualText = ViewBindings.findChildViewById(rootView, id);
      if (virtualText == null) {
        break missingId;
      }

      id = R.id.text_virtual_title;
      TextView virtualTitleText = ViewBindings.findChildViewById(rootView, id);
      if (virtualTitleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Arguments follow the constructor's order,
      // and the cast requires the root to be a ConstraintLayout.
      return new FragmentExpressMainBinding((ConstraintLayout) rootView, coordinatorLayout,
          expressContainer, scanLayout, virtualLayout, expressRecycler, smartRefreshLayout,
          moreText, virtualText, virtualTitleText);
    }
    // id still holds the lookup that failed, because each assignment precedes its search.
    // getResourceName renders it as a name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
