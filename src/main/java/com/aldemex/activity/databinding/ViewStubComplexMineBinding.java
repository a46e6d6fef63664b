/*
 * Binds the profile screen layout whose root is a ShakeSmartRefreshLayout. Inside it are an app
 * bar, a custom action bar with a settings icon, two Guidelines, a rounded head image, a Lottie
 * logo, a MIneTopComponent block, a menu RecyclerView and three TextViews. inflate inflates the
 * layout and passes the root to bind. bind looks up thirteen children by ID in a fixed order and
 * fills refreshLayout from the root itself. The first missing ID aborts binding with an exception
 * naming it.
 */
package com.aldemex.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;
import com.aldemex.activity.module.main.mine.MIneTopComponent;
import com.aldemex.baseui.widget.RoundedImageView;

public final class ViewStubComplexMineBinding implements ViewBinding {
  @NonNull
  public final ShakeSmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarLayout;

  /**
   * actionGuide and guideline are ConstraintLayout Guidelines, found by the IDs action_guide and
   * guideline.
   */
  @NonNull
  public final Guideline actionGuide;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RoundedImageView imageHead;

  @NonNull
  public final MIneTopComponent layoutBlock;

  @NonNull
  public final LottieAnimationView logoLottie;

  @NonNull
  public final RecyclerView recyclerMenu;

  /**
   * bind fills this with the root view, so it is the same object as rootView rather than a child
   * found by ID.
   */
  @NonNull
  public final ShakeSmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final TextView textHouse;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  public ViewStubComplexMineBinding(@NonNull ShakeSmartRefreshLayout rootView,
      @NonNull ConstraintLayout actionBarLayout, @NonNull Guideline actionGuide,
      @NonNull AppBarLayout appBarLayout, @NonNull Guideline guideline,
      @NonNull RoundedImageView imageHead, @NonNull MIneTopComponent layoutBlock,
      @NonNull LottieAnimationView logoLottie, @NonNull RecyclerView recyclerMenu,
      @NonNull ShakeSmartRefreshLayout refreshLayout, @NonNull ImageView settingIv,
      @NonNull TextView textHouse, @NonNull TextView textName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.actionGuide = actionGuide;
    this.appBarLayout = appBarLayout;
    this.guideline = guideline;
    this.imageHead = imageHead;
    this.layoutBlock = layoutBlock;
    this.logoLottie = logoLottie;
    this.recyclerMenu = recyclerMenu;
    this.refreshLayout = refreshLayout;
    this.settingIv = settingIv;
    this.textHouse = textHouse;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ShakeSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubComplexMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubComplexMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent; the
    // parent still supplies layout params and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.view_stub_complex_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubComplexMineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the unfound ID. For example,
    // if recycler_menu is absent, the message names recycler_menu and settingIv onward are never
    // searched.
    missingId: {
      // The ID is actionBar_layout with mixed case, unlike the other snake-case IDs; settingIv is
      // also camel case.
      id = R.id.actionBar_layout;
      ConstraintLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.action_guide;
      Guideline actionGuide = ViewBindings.findChildViewById(rootView, id);
      if (actionGuide == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_head;
      RoundedImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layout_block;
      // If the view found is not a MIneTopComponent, this assignment throws ClassCastException
      // instead of reaching the missing-ID path; the same holds for every typed lookup here.
      MIneTopComponent layoutBlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlock == null) {
        break missingId;
      }

      id = R.id.logo_lottie;
      LottieAnimationView logoLottie = ViewBindings.findChildViewById(rootView, id);
      if (logoLottie == null) {
        break missingId;
      }

      id = R.id.recycler_menu;
      RecyclerView recyclerMenu = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenu == null) {
        break missingId;
      }

      // The root is cast here, between the lookups, so a root of another type throws
      // ClassCastException before settingIv and the later IDs are checked.
      ShakeSmartRefreshLayout refreshLayout = (ShakeSmartRefreshLayout) rootView;

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.text_house;
      TextView textHouse = ViewBindings.findChildViewById(rootView, id);
      if (textHouse == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as refreshLayout, so both fields hold one object.
      return new ViewStubComplexMineBinding((ShakeSmartRefreshLayout) rootView, actionBarLayout,
          actionGuide, appBarLayout, guideline, imageHead, layoutBlock, logoLottie, recyclerMenu,
          refreshLayout, settingIv, textHouse, textName, textTitle);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
