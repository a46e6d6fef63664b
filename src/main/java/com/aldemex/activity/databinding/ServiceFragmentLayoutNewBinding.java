/*
 * Holds typed references to the views of the service_fragment_layout_new tree, so callers need no
 * lookups of their own. A caller either inflates the layout through inflate, which hands the new
 * root to bind, or passes an existing root to bind directly. bind looks up 21 required descendants
 * in a fixed order. It stops at the first one it cannot find and throws an exception naming it;
 * otherwise it passes every reference to the constructor. The 23 fields are final and set once,
 * and rootView and rootInsetLayout hold the same QMUIWindowInsetLayout2.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.module.main.service.MyScrollView;

public final class ServiceFragmentLayoutNewBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final QMUIRadiusImageView contactHousekeeper;

  @NonNull
  public final TextView contactHousekeeperTv;

  /**
   * This view is found among the root's descendants, so it is a different view from rootView even
   * though both are QMUI inset layouts.
   */
  @NonNull
  public final QMUIWindowInsetLayout container;

  @NonNull
  public final FrameLayout houseKeeperFl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView moreTv;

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

  /**
   * refreshLayout and scrollContent are typed by the app's own ShakeSmartRefreshLayout and
   * MyScrollView. The views under refresh_layout and scroll_content must be of these classes or
   * subclasses, or the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final MyScrollView scrollContent;

  @NonNull
  public final QMUIConstraintLayout searchBar;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final FrameLayout serviceBg;

  @NonNull
  public final TextView serviceTitle;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final RelativeLayout subTitleRl;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final QMUIConstraintLayout webOuter;

  /**
   * This is the same object as rootView, because bind casts the one root for both parameters.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 rootInsetLayout;

  public ServiceFragmentLayoutNewBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull QMUIWindowInsetLayout2 rootInsetLayout,
      @NonNull QMUIRadiusImageView contactHousekeeper, @NonNull TextView contactHousekeeperTv,
      @NonNull QMUIWindowInsetLayout container, @NonNull FrameLayout houseKeeperFl,
      @NonNull ImageView iv, @NonNull TextView moreTv, @NonNull ImageView newInfo,
      @NonNull TextView notingView, @NonNull LinearLayout recentItem, @NonNull TextView recentTv,
      @NonNull RecyclerView recentUseRv, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull MyScrollView scrollContent, @NonNull QMUIConstraintLayout searchBar,
      @NonNull TextView searchText, @NonNull FrameLayout serviceBg, @NonNull TextView serviceTitle,
      @NonNull TextView serviceTv, @NonNull RelativeLayout subTitleRl,
      @NonNull ConstraintLayout topBar, @NonNull QMUIConstraintLayout webOuter) {
    this.rootView = rootView;
    this.contactHousekeeper = contactHousekeeper;
    this.contactHousekeeperTv = contactHousekeeperTv;
    this.container = container;
    this.houseKeeperFl = houseKeeperFl;
    this.iv = iv;
    this.moreTv = moreTv;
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
    this.serviceTitle = serviceTitle;
    this.serviceTv = serviceTv;
    this.subTitleRl = subTitleRl;
    this.topBar = topBar;
    this.webOuter = webOuter;
    this.rootInsetLayout = rootInsetLayout;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left unattached.
   */
  @NonNull
  public static ServiceFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceFragmentLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params for the root. Attaching is done by hand
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.service_fragment_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root may already
    // sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ServiceFragmentLayoutNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    // The labelled block lets a failed lookup jump straight to the error path while id still holds
    // that lookup's resource id. The return inside the block is the only normal exit.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a QMUIWindowInsetLayout2.
      QMUIWindowInsetLayout2 rootInsetLayout = (QMUIWindowInsetLayout2) rootView;

      // Lookups run in this order and the first null ends them. If contact_housekeeper is found
      // but contact_housekeeper_tv is not, id is left at R.id.contact_housekeeper_tv and the other
      // 19 views are never searched.
      id = R.id.contact_housekeeper;
      // findChildViewById searches only below rootView. If the view it finds is not a
      // QMUIRadiusImageView, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      QMUIRadiusImageView contactHousekeeper = ViewBindings.findChildViewById(rootView, id);
      if (contactHousekeeper == null) {
        break missingId;
      }

      id = R.id.contact_housekeeper_tv;
      TextView contactHousekeeperTv = ViewBindings.findChildViewById(rootView, id);
      if (contactHousekeeperTv == null) {
        break missingId;
      }

      id = R.id.container;
      QMUIWindowInsetLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.houseKeeperFl;
      FrameLayout houseKeeperFl = ViewBindings.findChildViewById(rootView, id);
      if (houseKeeperFl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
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
      MyScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.subTitleRl;
      RelativeLayout subTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (subTitleRl == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means all 21 were found.
      id = R.id.web_outer;
      QMUIConstraintLayout webOuter = ViewBindings.findChildViewById(rootView, id);
      if (webOuter == null) {
        break missingId;
      }

      // rootView is cast again for the first parameter, so both root fields refer to one view.
      return new ServiceFragmentLayoutNewBinding((QMUIWindowInsetLayout2) rootView,
          rootInsetLayout, contactHousekeeper, contactHousekeeperTv, container, houseKeeperFl, iv,
          moreTv, newInfo, notingView, recentItem, recentTv, recentUseRv, refreshLayout,
          scrollContent, searchBar, searchText, serviceBg, serviceTitle, serviceTv, subTitleRl,
          topBar, webOuter);
    }
    // getResourceName turns the int id back into its package:type/entry form. For example, a
    // missing web_outer is reported with a name ending in ':id/web_outer'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
