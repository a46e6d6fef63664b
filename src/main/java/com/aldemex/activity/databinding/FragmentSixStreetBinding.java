/*
 * Wraps the fragment_six_street layout in a typed holder of a RelativeLayout root and eight child
 * views, including a ShakeSmartRefreshLayout, a QMUIRoundButton and a StreetNewCard. inflate
 * builds the tree and hands its root to bind. bind finds each child by id in declaration order and
 * builds the holder only when all eight exist; otherwise it throws, naming the first missing id.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.six.activity.home.card.StreetNewCard;

public final class FragmentSixStreetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final QMUIRoundButton streetBtn;

  @NonNull
  public final StreetNewCard streetCard;

  @NonNull
  public final TextView streetNameTv;

  @NonNull
  public final LinearLayout streetTopLayout;

  /**
   * Takes already-found views and assigns them unchanged. Nothing here checks that they belong to
   * rootView; bind ensures that by searching under it.
   */
  public FragmentSixStreetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionBar, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout contentLayout, @NonNull ShakeSmartRefreshLayout refreshLayout,
      @NonNull QMUIRoundButton streetBtn, @NonNull StreetNewCard streetCard,
      @NonNull TextView streetNameTv, @NonNull LinearLayout streetTopLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.streetBtn = streetBtn;
    this.streetCard = streetCard;
    this.streetNameTv = streetNameTv;
    this.streetTopLayout = streetTopLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSixStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSixStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind. Attaching happens only
    // below, and passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_six_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSixStreetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids mix snake_case, such as action_bar and street_top_layout, with camelCase, such as
      // streetBtn. Each R.id name here must match the layout exactly, or this class no longer
      // compiles.
      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      ShakeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.streetBtn;
      QMUIRoundButton streetBtn = ViewBindings.findChildViewById(rootView, id);
      if (streetBtn == null) {
        break missingId;
      }

      id = R.id.streetCard;
      StreetNewCard streetCard = ViewBindings.findChildViewById(rootView, id);
      if (streetCard == null) {
        break missingId;
      }

      id = R.id.streetNameTv;
      TextView streetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTv == null) {
        break missingId;
      }

      id = R.id.street_top_layout;
      LinearLayout streetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (streetTopLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout, which is checked
      // only after all eight lookups succeed.
      return new FragmentSixStreetBinding((RelativeLayout) rootView, actionBar, appBarLayout,
          contentLayout, refreshLayout, streetBtn, streetCard, streetNameTv, streetTopLayout);
    }
    // If the layout lacked streetCard but had the five views looked up before it, id is
    // R.id.streetCard here. The message then ends with that view's package:id/streetCard name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
