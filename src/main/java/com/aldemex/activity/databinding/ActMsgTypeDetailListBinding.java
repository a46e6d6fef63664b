/*
 * Turns the act_msg_type_detail_list layout into a holder with a ConstraintLayout root and ten
 * children. The children are a nested ConstraintLayout, an AppBarLayout, four ImageViews, a
 * RecyclerView, a refresh layout and two TextViews. Either inflate method builds the tree and
 * passes its root to bind. bind looks up the children one by one in field order and calls the
 * constructor only if all ten are found. Otherwise it throws a NullPointerException naming the
 * first absent id. Fields are final, so a binding always refers to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.aldemex.activity.R;
import com.aldemex.activity.common.widget.ShakeSmartRefreshLayout;

public final class ActMsgTypeDetailListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.actionBar_layout as a child of the root. It is a separate view, even though it
   * has the same type as rootView.
   */
  @NonNull
  public final ConstraintLayout actionBarLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final RecyclerView recyclerMsg;

  @NonNull
  public final ShakeSmartRefreshLayout shakeRefresh;

  @NonNull
  public final TextView textBigTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Four ImageView parameters share one type. The argument order in bind is the only thing keeping
   * each on its own field, and swapping two of them would compile without error.
   */
  public ActMsgTypeDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBarLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView imageBack, @NonNull ImageView imageBackground,
      @NonNull ImageView imageClear, @NonNull ImageView imageMore, @NonNull RecyclerView recyclerMsg,
      @NonNull ShakeSmartRefreshLayout shakeRefresh, @NonNull TextView textBigTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.actionBarLayout = actionBarLayout;
    this.appBarLayout = appBarLayout;
    this.imageBack = imageBack;
    this.imageBackground = imageBackground;
    this.imageClear = imageClear;
    this.imageMore = imageMore;
    this.recyclerMsg = recyclerMsg;
    this.shakeRefresh = shakeRefresh;
    this.textBigTitle = textBigTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMsgTypeDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no layout params from a parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMsgTypeDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToRoot true it would return the parent,
    // and bind would look up ids under the wrong view.
    View root = inflater.inflate(R.layout.act_msg_type_detail_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMsgTypeDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Every check that fails breaks out of the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.actionBar_layout;
      // findChildViewById returns null if no view with this id exists under rootView.
      ConstraintLayout actionBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      // The lookup order decides what gets reported. If both image_clear and recycler_msg are
      // missing, the error names image_clear, because the block is left at the first failure.
      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.image_more;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.recycler_msg;
      RecyclerView recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      id = R.id.shake_refresh;
      ShakeSmartRefreshLayout shakeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (shakeRefresh == null) {
        break missingId;
      }

      id = R.id.text_big_title;
      TextView textBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBigTitle == null) {
        break missingId;
      }

      // R.id.text_title is also used by other layouts. Each bind searches only under its own root,
      // so the ids do not clash.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ActMsgTypeDetailListBinding((ConstraintLayout) rootView, actionBarLayout,
          appBarLayout, imageBack, imageBackground, imageClear, imageMore, recyclerMsg,
          shakeRefresh, textBigTitle, textTitle);
    }
    // The resource name of the first missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
