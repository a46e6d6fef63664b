/*
 * Wraps the view tree of the view_stub_service layout so callers get typed references to its
 * sixteen named children plus its root. Both inflate overloads build the tree from the layout
 * resource and hand its root to bind. bind looks up each child by id, stops at the first one that
 * is absent and throws, and otherwise passes every view to the constructor. The resulting object
 * only stores these references in final fields, so a binding never comes to point at a different
 * view after it is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class ViewStubServiceBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; when built by bind it is the very
   * same object as rootLayout.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final TextView contactHousekeeper;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView newInfo;

  @NonNull
  public final TextView notingView;

  @NonNull
  public final LinearLayout recentItem;

  @NonNull
  public final TextView recentTv;

  @NonNull
  public final RecyclerView recentUseRv;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final QMUIConstraintLayout searchBar;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final FrameLayout serviceBg;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Second reference to the root view, filled by bind from the same object as rootView, so when
   * the binding comes from bind both fields name one view.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootLayout;

  /**
   * Stores each argument as given with no null or consistency checks, so a caller using this
   * constructor directly must pass views that really belong to one tree.
   */
  public ViewStubServiceBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull TextView contactHousekeeper, @NonNull ImageView iv, @NonNull ImageView newInfo,
      @NonNull TextView notingView, @NonNull LinearLayout recentItem, @NonNull TextView recentTv,
      @NonNull RecyclerView recentUseRv, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollContent, @NonNull QMUIConstraintLayout searchBar,
      @NonNull TextView searchText, @NonNull FrameLayout serviceBg, @NonNull RecyclerView serviceRv,
      @NonNull TextView serviceTitle, @NonNull TextView serviceTv, @NonNull ConstraintLayout topBar,
      @NonNull QMUIWindowInsetLayout2 rootLayout) {
    this.rootView = rootView;
    this.contactHousekeeper = contactHousekeeper;
    this.iv = iv;
    this.newInfo = newInfo;
    this.notingView = notingView;
    this.recentItem = recentItem;
    this.recentTv = recentTv;
    this.recentUseRv = recentUseRv;
    this.refreshLayout = refreshLayout;
    this.scrollContent = scrollContent;
    this.searchBar = searchBar;
    this.searchText = searchText;
    this.serviceBg = serviceBg;
    this.serviceRv = serviceRv;
    this.serviceTitle = serviceTitle;
    this.serviceTv = serviceTv;
    this.topBar = topBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the root element are
   * not turned into layout params at this point.
   */
  @NonNull
  public static ViewStubServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the inflated root rather than parent,
    // which bind needs; parent, when given, only supplies the layout params for that root.
    View root = inflater.inflate(R.layout.view_stub_service, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true the parent must be
      // non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    missingId: {
      // Children are checked in this fixed order and the first absent one ends the search; for
      // example, if both iv and top_bar are missing, only iv is reported.
      id = R.id.contact_housekeeper;
      TextView contactHousekeeper = ViewBindings.findChildViewById(rootView, id);
      if (contactHousekeeper == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.new_info;
      ImageView newInfo = ViewBindings.findChildViewById(rootView, id);
      if (newInfo == null) {
        break missingId;
      }

      id = R.id.noting_view;
      TextView notingView = ViewBindings.findChildViewById(rootView, id);
      if (notingView == null) {
        break missingId;
      }

      id = R.id.recent_item;
      LinearLayout recentItem = ViewBindings.findChildViewById(rootView, id);
      if (recentItem == null) {
        break missingId;
      }

      id = R.id.recent_tv;
      TextView recentTv = ViewBindings.findChildViewById(rootView, id);
      if (recentTv == null) {
        break missingId;
      }

      id = R.id.recent_use_rv;
      RecyclerView recentUseRv = ViewBindings.findChildViewById(rootView, id);
      if (recentUseRv == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.search_bar;
      QMUIConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.service_bg;
      FrameLayout serviceBg = ViewBindings.findChildViewById(rootView, id);
      if (serviceBg == null) {
        break missingId;
      }

      id = R.id.service_rv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootLayout is not looked up as a child: it is the root itself, cast to
      // QMUIWindowInsetLayout2.
      QMUIWindowInsetLayout2 rootLayout = (QMUIWindowInsetLayout2) rootView;

      // The casts come only after every child is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewStubServiceBinding((QMUIWindowInsetLayout2) rootView, contactHousekeeper, iv,
          newInfo, notingView, recentItem, recentTv, recentUseRv, refreshLayout, scrollContent,
          searchBar, searchText, serviceBg, serviceRv, serviceTitle, serviceTv, topBar, rootLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // top_bar gives a message ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
