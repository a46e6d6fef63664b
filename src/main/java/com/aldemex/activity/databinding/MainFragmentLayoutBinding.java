/*
 * Inflates main_fragment_layout and binds a QMUIWindowInsetLayout2 root together with a
 * LottieTabLayout, a DrawerLayout, a HistoryLayout, an ImageView and a ViewPager2 into final
 * fields. Callers get either a detached view from the single-argument inflate or a view added to a
 * given parent, and both routes end in bind. bind looks up five children by id in a fixed order
 * and fills container with the root itself, so container and rootView alias one view.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LottieTabLayout;
import com.aldemex.activity.module.newHome.die.HistoryLayout;

public final class MainFragmentLayoutBinding implements ViewBinding {
  @NonNull
  public final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final LottieTabLayout bottomTabLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final HistoryLayout historyLayout;

  @NonNull
  public final ImageView imageVoice;

  /**
   * An alias of rootView rather than a distinct child: changes through either reference affect the
   * same view.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 container;

  @NonNull
  public final ViewPager2 viewPager;

  public MainFragmentLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull LottieTabLayout bottomTabLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull HistoryLayout historyLayout, @NonNull ImageView imageVoice,
      @NonNull QMUIWindowInsetLayout2 container, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.drawerLayout = drawerLayout;
    this.historyLayout = historyLayout;
    this.imageVoice = imageVoice;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only informs the layout params here, because attachToRoot is false. The
    // explicit addView that follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_tab_layout;
      LottieTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      HistoryLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      // Taken from the root cast, not from a lookup, so it never triggers the missing-view branch.
      // id keeps R.id.image_voice until viewPager is searched.
      QMUIWindowInsetLayout2 container = (QMUIWindowInsetLayout2) rootView;

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MainFragmentLayoutBinding((QMUIWindowInsetLayout2) rootView, bottomTabLayout,
          drawerLayout, historyLayout, imageVoice, container, viewPager);
    }
    // Names the first missing view in lookup order. For example, a layout lacking both
    // history_layout and viewPager reports history_layout, since the block exits before viewPager
    // is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
