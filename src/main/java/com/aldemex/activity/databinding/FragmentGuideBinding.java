/*
 * Gives typed access to the fragment_guide layout: a Banner, an enter button, a BannerIndicator, a
 * HorizontalScrollView and a plain background View under a ConstraintLayout root. Both inflate
 * overloads end in bind, which finds each required child by ID and throws on the first one it
 * cannot find.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.Indicator.BannerIndicator;
import com.youth.banner.Banner;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final QMUIRoundButton btnEnter;

  @NonNull
  public final BannerIndicator indicator;

  @NonNull
  public final HorizontalScrollView scrollBg;

  @NonNull
  public final View viewBg;

  public FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull QMUIRoundButton btnEnter, @NonNull BannerIndicator indicator,
      @NonNull HorizontalScrollView scrollBg, @NonNull View viewBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnEnter = btnEnter;
    this.indicator = indicator;
    this.scrollBg = scrollBg;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed and the view is added by hand, so the view handed to bind is always the
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out at the first null, leaving id on that view's ID for
    // the error message.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches only the descendants of rootView, so an ID placed on the root
      // element itself would never be found here.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      QMUIRoundButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.indicator;
      BannerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.scroll_bg;
      HorizontalScrollView scrollBg = ViewBindings.findChildViewById(rootView, id);
      if (scrollBg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new FragmentGuideBinding((ConstraintLayout) rootView, banner, btnEnter, indicator,
          scrollBg, viewBg);
    }
    // getResourceName expands the numeric ID into its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
