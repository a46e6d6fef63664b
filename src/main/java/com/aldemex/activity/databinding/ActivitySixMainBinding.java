/*
 * Binds the main screen layout: a ConstraintLayout root with a bottom LottieTabLayout, a
 * DrawerLayout, a ViewPager2, a FrameLayout holding an ImageView, and an included drawer menu.
 * inflate builds the tree and passes the root to bind, which looks up six required views in order
 * and throws a NullPointerException naming the first one that is absent. The drawer menu is not
 * stored as a raw View like the others. It is wrapped in its own DrawerContentLayoutBinding, so
 * its children are reached through a nested binding.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.view.LottieTabLayout;

/**
 * 主页面
 */
public final class ActivitySixMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieTabLayout bottomTabLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included drawer menu, created in bind from the view found under
   * drawerMenu.
   */
  @NonNull
  public final DrawerContentLayoutBinding drawerMenu;

  @NonNull
  public final ImageView kekeImage;

  @NonNull
  public final FrameLayout kekeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySixMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieTabLayout bottomTabLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull DrawerContentLayoutBinding drawerMenu, @NonNull ImageView kekeImage,
      @NonNull FrameLayout kekeLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTabLayout = bottomTabLayout;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.kekeImage = kekeImage;
    this.kekeLayout = kekeLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySixMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySixMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_six_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySixMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomTabLayout;
      LottieTabLayout bottomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabLayout == null) {
        break missingId;
      }

      id = R.id.drawerLayout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.drawerMenu;
      // Looked up as a plain View because only the include's root is needed here; its typed
      // children come from the nested binding built on the next step.
      View drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so any exception thrown by the nested bind
      // surfaces before keke_image and the later views are checked.
      DrawerContentLayoutBinding binddrawerMenu = DrawerContentLayoutBinding.bind(drawerMenu);

      id = R.id.keke_image;
      ImageView kekeImage = ViewBindings.findChildViewById(rootView, id);
      if (kekeImage == null) {
        break missingId;
      }

      id = R.id.keke_layout;
      FrameLayout kekeLayout = ViewBindings.findChildViewById(rootView, id);
      if (kekeLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout is the top element of activity_six_main.
      return new ActivitySixMainBinding((ConstraintLayout) rootView, bottomTabLayout, drawerLayout,
          binddrawerMenu, kekeImage, kekeLayout, viewPager);
    }
    // id still holds whichever lookup failed, so drawerMenu is reported if the include's root is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
